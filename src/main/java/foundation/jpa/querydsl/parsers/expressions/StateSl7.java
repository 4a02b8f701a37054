/*
 * Parser state entered after an Sl node is shifted on top of a state that holds an Expression. The
 * caller chooses the visit method that matches the next symbol, and that method returns a new
 * successor state with this one recorded as prev. In that way the parse stack grows one state per
 * symbol. SelectRules is passed along as the shared factory, and stack() gives back the Expression
 * and the Sl.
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

public class StateSl7 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {

  /**
   * prev must be the Expression-holding state beneath the Sl, because stack() assumes that shape
   * when it casts getPrev().
   */
  public StateSl7(SelectRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // The unary and atomic overloads receive the same Expression<?> type, so the choice of method,
    // not the value, decides which successor is built.
    return new StateUnaryExpressionOfAny120(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus30(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // An LPar pushes its own successor state on top of the Sl, which keeps the Expression below it
    // untouched.
    return new StateLPar49(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier29(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$27(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    // Object, Double, Long, String, True and False each lead to their own successor state, and
    // each one is pushed with this state as predecessor.
    return new StateObject27(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble27(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong27(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString27(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue27(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse27(getFactory(), symbol, this);
  }

  public List<Object> stack() {

    // Erasure means the type arguments of this cast cannot be checked, hence the suppression. The
    // list below is ordered as Expression and then Sl, and Arrays.asList makes it fixed in size.
    @SuppressWarnings("unchecked")
    StackState<Expression<?>, ? extends State> stack1 = (StackState<Expression<?>, ? extends State>) getPrev();
    // Only two levels are reported.

    return Arrays.asList(stack1.getNode(), getNode());
  }
}
