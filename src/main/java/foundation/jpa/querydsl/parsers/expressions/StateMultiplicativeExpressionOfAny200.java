/*
 * Reduces an addition whose right operand is a completed multiplicative expression when the next
 * symbol is Else, When, Or, And, Plus or Minus. The factory combines the left-operand, Plus and
 * right-operand frames, and the result is handed to the state beneath the left operand. The
 * lookahead is then replayed on the state returned from that goto. Star, Sl and % shift into the
 * states numbered 30, with this state as their prev, so products are finished before the sum is
 * built.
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

public class StateMultiplicativeExpressionOfAny200
    extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>>
{

  /**
   * The prev argument must be a Plus frame over a left operand frame.
   */
  public StateMultiplicativeExpressionOfAny200(SelectRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev)
  {
    super(factory, node, prev);
  }

  /**
   * For a + b else, the factory builds the sum from (a, Plus, b), and the frame beneath a receives
   * it as a goto. Else is then replayed on the resulting state rather than consumed here.
   */
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException
  {
    // Two prev hops reach the state that was current before a was pushed; the types rely on the
    // constructor's Plus-over-operand precondition.
    StackState<Plus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitElse(symbol);
  }

  /**
   * When is handled the same way: the pending addition is closed before the When symbol is passed
   * on.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException
  {
    StackState<Plus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitWhen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException
  {
    StackState<Plus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException
  {
    StackState<Plus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitAnd(symbol);
  }

  /**
   * Reducing before handling the new Plus gives left association: a + b + c becomes (a + b) + c.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException
  {
    StackState<Plus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException
  {
    StackState<Plus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitMinus(symbol);
  }

  /**
   * The new frame keeps a and Plus beneath it, so a + b * c reduces the product before this
   * addition.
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
   * Node values of the three frames, bottom first, e.g. [a, Plus, b].
   */
  public List<Object> stack()
  {
    StackState<Plus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
  }

}
