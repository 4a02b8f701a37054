/*
 * Holds a parser state whose top three stack entries read as "left - right", with a multiplicative
 * expression on top. On When, Or, And, Plus or Minus, each handler folds the three entries into
 * one node through the factory's is method. It passes that node as an additive expression to the
 * state below the left operand and replays the same lookahead there. Star, Sl and the "%" token
 * are shifted onto new states that keep this one as predecessor, so they bind to the right operand
 * before the subtraction is reduced.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic chain fixes the stack shape: this node, then a Minus, then an Expression, then
 * whatever state lies beneath.
 */
public class StateMultiplicativeExpressionOfAny126 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>>  {

  public StateMultiplicativeExpressionOfAny126(OrderRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  // Reduce "left - right" to an additive expression, then re-dispatch the lookahead symbol.
  public State visitWhen(When symbol) throws UnexpectedInputException {
    // Three getPrev calls skip the right operand, the Minus and the left operand. The factory call
    // reads those same three nodes before the target state receives the result.
    return getPrev()
        .getPrev()
        .getPrev()
        .visitAdditiveExpressionOfAny(
            getFactory().is(
                getPrev().getPrev().getNode(),
                getPrev().getNode(),
                getNode()
            )
        )
        .visitWhen(symbol);
  }

  public State visitOr(Or symbol) throws UnexpectedInputException {
    return getPrev().getPrev().getPrev().visitAdditiveExpressionOfAny(
        getFactory().is(
            getPrev().getPrev().getNode(),
            getPrev().getNode(),
            getNode()
        )
    ).visitOr(symbol);
  }

  public State visitAnd(And symbol) throws UnexpectedInputException {
    return getPrev().getPrev().getPrev().visitAdditiveExpressionOfAny(
        getFactory().is(
            getPrev().getPrev().getNode(),
            getPrev().getNode(),
            getNode()
        )
    ).visitAnd(symbol);
  }

  /**
   * For "a - b + c" this reduction turns "a - b" into one node before Plus is replayed, so the
   * input groups as (a - b) + c.
   */
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    return getPrev().getPrev().getPrev().visitAdditiveExpressionOfAny(
        getFactory().is(
            getPrev().getPrev().getNode(),
            getPrev().getNode(),
            getNode()
        )
    ).visitPlus(symbol);
  }

  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    return getPrev().getPrev().getPrev().visitAdditiveExpressionOfAny(
        getFactory().is(
            getPrev().getPrev().getNode(),
            getPrev().getNode(),
            getNode()
        )
    ).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) {
    // For "a - b * c", shifting here keeps "a -" on the stack while "b * c" is built first.
    return new StateStar9(getFactory(), symbol, this);
  }

  public State visitSl(Sl symbol) {
    return new StateSl9(getFactory(), symbol, this);
  }

  public State visitToken$$$$$(@Named("%") Token symbol) {
    return new StateToken$$$$$9(getFactory(), symbol, this);
  }

  /**
   * Lists the three stack entries from bottom to top: left operand, Minus symbol, right operand.
   */
  public List<Object> stack() {
    StackState<Minus, StackState<Expression<?>, ? extends State>> s50 = getPrev();
    StackState<Expression<?>, ? extends State> left = s50.getPrev();
    return Arrays.asList(left.getNode(), s50.getNode(), getNode());
  }
}
