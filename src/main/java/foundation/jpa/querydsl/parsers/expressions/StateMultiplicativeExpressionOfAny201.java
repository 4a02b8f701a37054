/*
 * Reduces a subtraction whose right operand is a completed multiplicative expression when the next
 * symbol is Else, When, Or, And, Plus or Minus. The factory combines the left-operand, Minus and
 * right-operand frames into one additive expression, which goes to the state beneath the left
 * operand as a goto. The lookahead is then replayed on the state that call returns. Star, Sl and %
 * shift into the states numbered 30 instead, keeping the subtraction pending until the product is
 * reduced.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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

public class StateMultiplicativeExpressionOfAny201
    extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>>
{

  /**
   * The prev argument must be a Minus frame over a left operand frame.
   */
  public StateMultiplicativeExpressionOfAny201(SelectRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev)
  {
    super(factory, node, prev);
  }

  /**
   * For a - b else, the factory gets (a, Minus, b), and the frame beneath a takes the result as
   * its goto. Else is re-dispatched to that state rather than consumed here.
   */
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException
  {
    // Two prev hops skip the Minus and left-operand frames; the generic types hold only under the
    // constructor's precondition.
    StackState<Minus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitElse(symbol);
  }

  /**
   * When also closes the pending subtraction before it is passed on, so a - b when groups a - b
   * first.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException
  {
    StackState<Minus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitWhen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException
  {
    StackState<Minus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException
  {
    StackState<Minus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException
  {
    StackState<Minus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitPlus(symbol);
  }

  /**
   * A second Minus reduces first, so a - b - c becomes (a - b) - c rather than a - (b - c).
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException
  {
    StackState<Minus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitMinus(symbol);
  }

  /**
   * The new frame keeps a and Minus beneath it, so a - b * c reduces b * c before this subtraction
   * is built.
   */
  public State visitStar(Star symbol)
  {
    return new StateStar30(getFactory(), symbol, this);
  }

  public State visitSl(Sl symbol)
  {
    return new StateSl30(getFactory(), symbol, this);
  }

  public State visitToken$(@Named("%") Token symbol)
  {
    return new StateToken$30(getFactory(), symbol, this);
  }

  /**
   * Node values of the three frames, bottom first, e.g. [a, Minus, b].
   */
  public List<Object> stack()
  {
    StackState<Minus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
  }

}
