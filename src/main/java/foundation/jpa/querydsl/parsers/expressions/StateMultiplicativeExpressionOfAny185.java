/*
 * Reduces a subtraction when Then, Or, And, Plus or Minus follows. The factory combines the left
 * operand, the Minus and the multiplicative right operand into one additive expression, which goes
 * to the state below the left operand as a goto. The lookahead is then replayed on the state that
 * call returns. Star, Sl and % are shifted instead, leaving the subtraction pending until its
 * right operand is complete.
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

/**
 * Parser state for an additive operand, a Minus and a multiplicative expression on the stack,
 * bottom first. It mirrors the Plus variant except for the operator type.
 */
public class StateMultiplicativeExpressionOfAny185
    extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>>
{

  /**
   * The prev argument must be a Minus frame over a left operand frame.
   */
  public StateMultiplicativeExpressionOfAny185(SelectRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev)
  {
    super(factory, node, prev);
  }

  /**
   * For a - b then, the factory gets (a, Minus, b). Then is not consumed here but re-dispatched,
   * after the goto, on the state that the frame beneath a returns.
   */
  @Override
  public State visitThen(Then symbol) throws UnexpectedInputException
  {
    // The generic prev types let these hops compile without casts, but they hold only if the
    // constructor was given a Minus frame over an operand frame.
    StackState<Minus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    State beforeState = leftState.getPrev();
    return beforeState.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), operatorState.getNode(), (Expression) getNode())).visitThen(symbol);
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
   * A second Minus reduces first, so a - b - c becomes (a - b) - c, which matters because
   * subtraction is not associative.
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
   * The new Star frame sits on this state, so a - b * c becomes a - (b * c) once the product is
   * reduced back here.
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
   * Bottom-first node values, e.g. [a, Minus, b], for the three frames this state covers.
   */
  public List<Object> stack()
  {
    StackState<Minus, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
    StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
    return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
  }

}
