/*
 * Holds a parser state whose top three stack entries read as "left + right", with a multiplicative
 * expression on top. When RPar, Or, And, Comma, Plus or Minus arrives, a handler joins the three
 * nodes through the factory's is method. It pushes the result as an additive expression onto the
 * state beneath the left operand, then replays the same lookahead on the returned state. Star, Sl
 * and "%" shift onto new states linked to this one, so those operators attach to the right operand
 * before the addition is reduced.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generics fix the stack layout: this right operand, a Plus, the left Expression, then any
 * earlier state.
 */
public class StateMultiplicativeExpressionOfAny155 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>>  {

  public StateMultiplicativeExpressionOfAny155(OrderRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  // Reduce "left + right" to an additive expression, then re-dispatch the lookahead symbol.
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // A closing RPar after "a + b" first collapses the sum. Only the state beneath the left
    // operand then sees RPar, holding one finished node.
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
        .visitRPar(symbol);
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
   * A Comma after "a + b" triggers the same reduction, so the Comma is replayed on a state holding
   * the finished sum.
   */
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    return getPrev().getPrev().getPrev().visitAdditiveExpressionOfAny(
        getFactory().is(
            getPrev().getPrev().getNode(),
            getPrev().getNode(),
            getNode()
        )
    ).visitComma(symbol);
  }

  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    return getPrev().getPrev().getPrev().visitAdditiveExpressionOfAny(
        getFactory().is(
            getPrev().getPrev().getNode(),
            getPrev().getNode(),
            getNode()
        )
    ).visitPlus(symbol);
  }

  /**
   * For "a + b - c" the sum "a + b" is reduced before Minus is replayed, grouping as (a + b) - c.
   */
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
    // For "a + b * c" this shift leaves "a +" pending while "b * c" is built on top of this state.
    return new StateStar17(getFactory(), symbol, this);
  }

  public State visitSl(Sl symbol) {
    return new StateSl17(getFactory(), symbol, this);
  }

  public State visitToken$$$$$(@Named("%") Token symbol) {
    return new StateToken$$$$$17(getFactory(), symbol, this);
  }

  /**
   * Returns left operand, Plus symbol and right operand, in stack order from bottom to top.
   */
  public List<Object> stack() {
    StackState<Plus, StackState<Expression<?>, ? extends State>> s50 = getPrev();
    StackState<Expression<?>, ? extends State> left = s50.getPrev();
    return Arrays.asList(left.getNode(), s50.getNode(), getNode());
  }
}
