/*
 * Parser state that holds an Sl node sitting directly above an Expression-carrying state. Dispatch
 * works by method: the caller invokes the visit method matching the next symbol, and that method
 * returns a fresh successor state linked back to this one. The SelectRules factory flows unchanged
 * from state to state. stack() returns the two nodes on the top of this chain, lowest first.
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

public class StateSl30 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {

  /**
   * prev must wrap the Expression that came before the Sl. Otherwise the cast in stack() will not
   * describe the actual predecessor.
   */
  public StateSl30(SelectRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // Unary and atomic expressions share the Expression<?> type, so the caller's choice of method
    // alone routes them to different successors.
    return new StateUnaryExpressionOfAny248(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus247(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar296(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier216(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    // The count keyword shown here, and sum, avg, min and max below, each push a Token successor
    // of its own.
    return new StateToken$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    // Object, Double, Long, String, True and False each push a distinct successor, so adding a new
    // value type means adding another visit override here.
    return new StateObject206(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble206(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong206(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString206(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue206(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse206(getFactory(), symbol, this);
  }

  public List<Object> stack() {

    // The cast's type arguments are erased at run time and cannot be checked, which is why the
    // warning is suppressed.
    @SuppressWarnings("unchecked")
    StackState<Expression<?>, ? extends State> stack1 = (StackState<Expression<?>, ? extends State>) getPrev();

    // The list holds the Expression first and the Sl second. Because Arrays.asList returns a
    // fixed-size list, callers cannot add to it or remove from it.
    return Arrays.asList(stack1.getNode(), getNode());
  }
}
