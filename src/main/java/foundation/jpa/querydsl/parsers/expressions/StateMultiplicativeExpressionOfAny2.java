/*
 * Parser state for a multiplicative expression that forms one frame above an arbitrary previous
 * state, with no pending additive operator under it. It reacts to a comparison (Equal, ExclEqual,
 * Gt, Lt, GtEqual, LtEqual), Is, Not, In, Tilda, When, Or, And, Plus or Minus. On any of these it
 * promotes the expression unchanged to an additive expression by handing it to the previous state
 * as a goto, then replays the symbol on the returned state. Star, Sl and % are shifted onto this
 * state to extend the product instead.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpressionOfAny2
    extends StackState<Expression<?>, State>
{

  public StateMultiplicativeExpressionOfAny2(SelectRules factory, Expression<?> node, State prev)
  {
    super(factory, node, prev);
  }

  /**
   * Unlike the binary variants, no factory call is made here: the node itself becomes the additive
   * expression. For a = b, the left operand a passes through untouched before Equal is
   * re-dispatched.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException
  {
    // A single prev hop: the previous state receives the node directly, and the state it returns
    // decides how Equal is handled.
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitExclEqual(symbol);
  }

  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitIs(symbol);
  }

  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitNot(symbol);
  }

  @Override
  public State visitIn(In symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitIn(symbol);
  }

  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitTilda(symbol);
  }

  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitGt(symbol);
  }

  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitLtEqual(symbol);
  }

  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitWhen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitAnd(symbol);
  }

  /**
   * Plus also triggers the promotion, so in a + b the operand a is first turned into an additive
   * expression. The state reached by that goto then handles the replayed Plus.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException
  {
    State prevState = getPrev();
    return prevState.visitAdditiveExpressionOfAny((Expression) getNode()).visitMinus(symbol);
  }

  /**
   * Shifting keeps a as the left factor below the new frame, so a * b is grouped as a product
   * before any additive or comparison reduction.
   */
  public State visitStar(Star symbol)
  {
    return new StateStar2(getFactory(), symbol, this);
  }

  public State visitSl(Sl symbol)
  {
    return new StateSl2(getFactory(), symbol, this);
  }

  public State visitToken$(@Named("%") Token symbol)
  {
    return new StateToken$2(getFactory(), symbol, this);
  }

  /**
   * Single-element list holding the node, matching the one frame this state covers.
   */
  public List<Object> stack()
  {
    return Arrays.asList(getNode());
  }

}
