/*
 * Parser state reached when an Sl node has been shifted on top of a state holding an Expression.
 * Each visit method shifts one incoming symbol by building a successor state that keeps this one
 * as its prev, so the states form a linked stack. The same SelectRules factory is handed to every
 * successor. stack() reads back the nodes held by this state and its predecessor.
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

public class StateSl21 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {

  /**
   * The prev given here must be the state carrying the Expression that precedes the Sl, because
   * stack() later casts getPrev() back to exactly that shape.
   */
  public StateSl21(SelectRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  /**
   * Unary and atomic expressions both arrive as Expression<?>, so the successor built depends on
   * which visit method the caller invokes, not on the object's runtime class.
   */
  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny228(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus158(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny132(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar195(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier138(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$132(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$132(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$132(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$132(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$132(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    // Object, Double, Long, String, True and False values each lead to a separate successor state,
    // so the kind of value decides where parsing continues after the Sl.
    return new StateObject132(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble132(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong132(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString132(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue132(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse132(getFactory(), symbol, this);
  }

  public List<Object> stack() {

    // The generic arguments in this cast can't be checked at run time, which is why the warning is
    // suppressed. The cast holds as long as getPrev returns the Expression-carrying state passed
    // to the constructor.
    @SuppressWarnings("unchecked")
    StackState<Expression<?>, ? extends State> stack1 = (StackState<Expression<?>, ? extends State>) getPrev();
    // The returned list covers just two levels.

    return Arrays.asList(stack1.getNode(), getNode());
  }
}
