/*
 * A parse-stack state for a right parenthesis on top of an expression, a left parenthesis and a
 * token, with the same layout as StateRPar96 but reducing through the factory's is4. On Then, Or,
 * And, Plus, Minus, Star, Sl, the "%" token or Dot, it hands the four nodes, oldest first, to is4.
 * It passes the result to the state under the token through visitAtomicExpressionOfAny, then
 * replays the lookahead on the state that returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Type arguments from the outside in: RPar, Expression<?>, LPar, Token, then any State. The
 * handlers rely on this shape to read four nodes through typed getPrev calls.
 */
public class StateRPar97
  extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{
  /**
   * prev must already carry the expression, left parenthesis and token; this node becomes the new
   * top.
   */
  public StateRPar97(
    QueryRules factory,
    RPar node,
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev)
  {
    super(factory, node, prev);
  }

  @Override
  public State visitThen(Then symbol)
    throws UnexpectedInputException
  {
    // Collects the three entries under the parenthesis and leaves the chain itself as it is.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    // prev4 is where the parser resumes after the four entries are dropped.
    State prev4 = prev3.getPrev();
    // is4 gets token, LPar, expression and RPar in stack order. Its result moves prev4 to a new
    // state through the atomic-expression goto, and Then, which the reduce did not consume, is
    // then fed to that state.
    return prev4.visitAtomicExpressionOfAny(
        getFactory().is4(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitThen(symbol);
  }

  /**
   * Or closes the handle the same way and is replayed after the reduction.
   */
  @Override
  public State visitOr(Or symbol)
    throws UnexpectedInputException
  {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(
        getFactory().is4(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitOr(symbol);
  }

  /**
   * And: reduce through is4, then replay.
   */
  @Override
  public State visitAnd(And symbol)
    throws UnexpectedInputException
  {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(
        getFactory().is4(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitAnd(symbol);
  }

  /**
   * Plus is not shifted here; it is replayed on the state reached after the reduction.
   */
  @Override
  public State visitPlus(Plus symbol)
    throws UnexpectedInputException
  {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(
        getFactory().is4(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitPlus(symbol);
  }

  /**
   * Minus follows the same reduce-then-replay path.
   */
  @Override
  public State visitMinus(Minus symbol)
    throws UnexpectedInputException
  {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(
        getFactory().is4(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitMinus(symbol);
  }

  /**
   * The reduced value becomes an atomic expression before Star is seen again.
   */
  @Override
  public State visitStar(Star symbol)
    throws UnexpectedInputException
  {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(
        getFactory().is4(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitStar(symbol);
  }

  /**
   * Sl is replayed after the reduction as well.
   */
  @Override
  public State visitSl(Sl symbol)
    throws UnexpectedInputException
  {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(
        getFactory().is4(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitSl(symbol);
  }

  /**
   * The "%" token argument is the lookahead being replayed, not the Token already stored in prev3.
   */
  @Override
  public State visitToken(@Named("%") Token symbol)
    throws UnexpectedInputException
  {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(
        getFactory().is4(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitToken(symbol);
  }

  /**
   * Dot reaches the post-reduction state only after is4 has built the value.
   */
  @Override
  public State visitDot(Dot symbol)
    throws UnexpectedInputException
  {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(
        getFactory().is4(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitDot(symbol);
  }

  /**
   * Lists the four handle nodes oldest first, matching the argument order of is4; the state under
   * the token is left out.
   */
  public List<Object> stack()
  {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    // The returned list is fixed-size, and setting an element does not change the stack entries.
    return Arrays.asList(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode());
  }
}
