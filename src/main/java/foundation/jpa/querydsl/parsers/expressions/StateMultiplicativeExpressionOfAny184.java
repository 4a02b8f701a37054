/*
 * Parser state reached when a multiplicative expression has been read after a Plus that follows an
 * expression operand, so three frames sit on the stack: left operand, Plus, right operand. When
 * the next symbol is Then, Or, And, Plus or Minus, the state combines the three frames into one
 * additive expression through the factory. It hands that expression to the state below the left
 * operand and replays the same symbol on whatever state that returns. Star, Sl and the % token are
 * shifted on top instead, so a product is built before the addition.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpressionOfAny184
    extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>>
{

  /**
   * The prev argument must be the Plus state whose own prev holds the left operand.
   */
  public StateMultiplicativeExpressionOfAny184(SelectRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev)
  {
    super(factory, node, prev);
  }

  /**
   * Reduce, then replay. For a + b then, the frames hold a, Plus and b, and the factory builds the
   * additive node from (a, Plus, b). The state beneath a takes that node as its goto, and Then is
   * re-dispatched to the resulting state rather than consumed here.
   */
  @Override
  public State visitThen(Then symbol) throws UnexpectedInputException
  {
    // Two prev hops skip the Plus frame and the left-operand frame to reach the state that was
    // current before a was pushed.
    StackState<Plus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitThen(symbol);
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
   * Reducing before the new Plus is handled makes addition left-associative: a + b + c reduces a +
   * b first, and the second Plus is replayed on the state holding that result.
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
   * Shifting with this as prev keeps the pending left operand and Plus below the new frame, so a +
   * b * c groups b * c before the addition is reduced.
   */
  public State visitStar(Star symbol)
  {
    return new StateStar21(getFactory(), symbol, this);
  }

  public State visitSl(Sl symbol)
  {
    return new StateSl21(getFactory(), symbol, this);
  }

  public State visitToken$(@Named("%") Token symbol)
  {
    return new StateToken$21(getFactory(), symbol, this);
  }

  /**
   * Node values of the three frames, bottom first, e.g. [a, Plus, b]; frames under the left
   * operand are not included.
   */
  public List<Object> stack()
  {
    StackState<Plus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
  }

}
