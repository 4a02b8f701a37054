/*
 * An LR parse-stack state reached when a right parenthesis closes a sequence of a Token, a left
 * parenthesis and an expression. Each node sits in its own StackState, linked to the one below
 * through getPrev. On Then, Or, And, Plus, Minus, Star, Sl, the "%" token or Dot, the four nodes
 * are reduced by the factory's is3 into one value. That value goes to the state beneath them as an
 * atomic expression, and the same lookahead is then replayed on the state that comes back.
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
 * The nested type arguments fix the stack shape from the top down: RPar, Expression<?>, LPar,
 * Token, then any State. Because of this, the handlers can walk four links down with no casts or
 * runtime checks.
 */
public class StateRPar96
  extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{
  /**
   * Pushes the closing parenthesis onto prev, which must already hold the Expression, LPar and
   * Token in that order; the parameter type, not any check here, enforces that shape.
   */
  public StateRPar96(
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
    // Reads down the chain without changing it: prev1 holds the expression, prev2 the left
    // parenthesis and prev3 the leading token.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    // prev4 is the state below the whole handle, where parsing resumes once the four entries are
    // dropped.
    State prev4 = prev3.getPrev();
    // Reduce, then goto: is3 gets the nodes oldest first (token, LPar, expression, RPar), and
    // visitAtomicExpressionOfAny on prev4 takes the result and yields the next state. The Then is
    // then handed to that state, because a reduce consumes no input. For a stack ending in t ( e
    // ), prev4 sees one atomic expression and then sees Then.
    return prev4.visitAtomicExpressionOfAny(
        getFactory().is3(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitThen(symbol);
  }

  /**
   * Same reduction as visitThen; only the replayed lookahead differs, here Or.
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
        getFactory().is3(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitOr(symbol);
  }

  /**
   * Reduces the handle and replays And on the resulting state.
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
        getFactory().is3(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitAnd(symbol);
  }

  /**
   * Plus after the parenthesis also ends the handle: reduce, then replay Plus.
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
        getFactory().is3(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitPlus(symbol);
  }

  /**
   * Minus likewise triggers the four-node reduction before being replayed.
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
        getFactory().is3(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitMinus(symbol);
  }

  /**
   * Reduces first, so how Star combines with the new atomic expression is decided by the state
   * reached, not by this one.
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
        getFactory().is3(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitStar(symbol);
  }

  /**
   * Same reduce-then-replay step for Sl.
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
        getFactory().is3(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitSl(symbol);
  }

  /**
   * The Token passed in is the lookahead, replayed unchanged after the reduction; prev3's Token is
   * a different, earlier node.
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
        getFactory().is3(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitToken(symbol);
  }

  /**
   * Dot is replayed only after the four nodes are reduced into one atomic expression on prev4.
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
        getFactory().is3(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitDot(symbol);
  }

  /**
   * Returns the four nodes this state stands on, oldest first, in the same order the reduction
   * passes them.
   */
  public List<Object> stack()
  {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    // Arrays.asList gives a fixed-size list, so callers can set elements but not add or remove
    // them.
    return Arrays.asList(prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode());
  }
}
