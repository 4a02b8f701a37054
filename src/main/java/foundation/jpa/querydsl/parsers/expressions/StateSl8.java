/*
 * Parser state holding an Sl node that was pushed above an Expression-carrying state. Each visit
 * override handles one kind of next symbol by constructing a successor state around it, with this
 * state as prev. That successor then becomes the current top of the stack. The SelectRules factory
 * is shared by all states in the chain, and stack() returns the nodes of the top two states.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateSl8 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {

  /**
   * node is the Sl. prev is required to carry the Expression beneath it, which is the shape
   * stack() casts getPrev() back to.
   */
  public StateSl8(SelectRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // The successor is selected by method name, since both the unary and atomic cases pass an
    // Expression<?>.
    return new StateUnaryExpressionOfAny142(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // Minus is shifted as a new state rather than reducing the Expression and Sl already on the
    // stack.
    return new StateMinus36(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar55(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier35(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$33(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$33(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$33(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$33(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$33(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    // Each value type, namely Object, Double, Long, String, True and False, pushes its own
    // successor state.
    return new StateObject33(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble33(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong33(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString33(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue33(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse33(getFactory(), symbol, this);
  }

  public List<Object> stack() {

    // Generic type arguments are erased, so this cast cannot verify them, and the warning is
    // suppressed.
    @SuppressWarnings("unchecked")
    StackState<Expression<?>, ? extends State> stack1 = (StackState<Expression<?>, ? extends State>) getPrev();

    // The result lists the Expression first and the Sl second. Because it comes from Arrays.asList
    // it is fixed-size, and add or remove will fail.
    return Arrays.asList(stack1.getNode(), getNode());
  }
}
