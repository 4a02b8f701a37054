/*
 * Holds a Plus symbol on top of a chain of states whose preceding entry carries an Expression, and
 * picks the state that follows when the next symbol arrives. Each visit method wraps the incoming
 * symbol in a new successor, handing over the shared OrderRules factory and this instance as
 * predecessor, so the chain grows by one link per symbol.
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

public class StatePlus34 extends StackState<Plus, StackState<Expression<?>, ? extends State>> {
  /**
   * The prev argument must hold an Expression node, since stack reads that node back later; the
   * factory is passed unchanged to every successor.
   */
  public StatePlus34(final OrderRules factory, final Plus node, final StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny175(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny128(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus154(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny128(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar191(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier133(getFactory(), symbol, this);
  }

  /**
   * The five Token visitors, tagged count, sum, avg, min and max, each lead to a separate
   * successor class although all take a plain Token.
   */
  @Override
  public State visitToken$$$$$$(@Named("count") Token symbol) {
    return new StateToken$$$$$$128(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$(@Named("sum") Token symbol) {
    return new StateToken$$$$$$$128(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$$$$$128(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$$$$$128(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$$$$$128(getFactory(), symbol, this);
  }

  /**
   * visitObject accepts any value; which successor a Double, Long or String reaches depends on the
   * overload the caller invokes.
   */
  @Override
  public State visitObject(Object symbol) {
    return new StateObject128(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble128(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong128(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString128(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue128(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse128(getFactory(), symbol, this);
  }

  /**
   * Returns a fixed-size list of the two nodes in arrival order: for input a followed by a plus
   * sign, the Expression for a, then the Plus.
   */
  public List<Object> stack() {
    // The raw cast relies on prev being the Expression-holding state that the constructor's
    // parameter type demands.
    StackState<Expression<?>, ? extends State> previous = (StackState) getPrev();
    return Arrays.asList((Object) previous.getNode(), (Object) getNode());
  }
}
