/*
 * Holds the parser state reached once a Plus sits on top of an Expression, and picks the next
 * state from whatever symbol or finished operand follows. Each visit method pushes its argument by
 * building a new state whose prev is this one, so the stack is simply the chain of prev links. The
 * same OrderRules factory is passed unchanged to every successor, and nothing here changes shared
 * state: only the returned object carries the parse forward.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the stack shape: this node is a Plus, and the state below it must hold an
 * Expression.
 */
public class StatePlus12 extends StackState<Plus, StackState<Expression<?>, ? extends State>> {
  public StatePlus12(OrderRules factory, Plus node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny116(getFactory(), symbol, this);
  }

  /**
   * Unary and atomic operands also arrive as Expression<?>, so the level is known only from which
   * visit method is called, not from the value itself.
   */
  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny33(getFactory(), symbol, this);
  }

  /**
   * A Minus directly after the Plus begins a negated operand, as in "a + -b".
   */
  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus36(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
  }

  /**
   * An opening parenthesis begins a grouped operand, as in "a + (b)".
   */
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar55(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier34(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("count") Token symbol) {
    return new StateToken$$$$$$33(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$(@Named("sum") Token symbol) {
    return new StateToken$$$$$$$33(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$$$$$33(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$$$$$33(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$$$$$33(getFactory(), symbol, this);
  }

  /**
   * Each literal kind (Object, Double, Long, String, True, False) moves to its own successor, for
   * example the Long 2 in "a + 2".
   */
  @Override
  public State visitObject(Object symbol) {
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

  // Nodes held on the stack for this state, outermost first.
  public List<Object> stack() {
    // Reads the node one level down, so the list always has exactly two entries, for example
    // [expression for a, +] while parsing "a + b".
    StackState<Expression<?>, ? extends State> top = (StackState) getPrev();
    // Gives the left expression first and then the Plus, matching the order in which they were
    // shifted.
    return Arrays.asList(top.getNode(), getNode());
  }
}
