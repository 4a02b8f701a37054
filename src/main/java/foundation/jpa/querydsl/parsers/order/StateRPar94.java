/*
 * Parser state for a right parenthesis shifted on top of a Token, a left parenthesis and an
 * Expression. Every lookahead symbol handled here performs one reduction. The four nodes are
 * collected through getPrev and passed bottom-to-top to the factory's is1 rule. The result goes as
 * an atomic expression to the state beneath the Token, and the lookahead is then replayed on
 * whatever state that returns. stack gives the four nodes in the order is1 receives them.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * The generic parameters fix the required stack: RPar, Expression, LPar and Token from top down
 * over any State. This typing is what allows the four-level walk in each reduce method without
 * casting.
 */
public class StateRPar94 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * Stores the shifted RPar and the Expression state below it; the reduction waits for a
   * lookahead.
   */
  public StateRPar94(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  /**
   * A Then lookahead closes the form: reduce with is1, then give Then to the state that follows.
   */
  @Override
  public State visitThen(Then symbol) throws UnexpectedInputException {
    // prev1 is the Expression state, prev2 the LPar state, prev3 the Token state.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    // The state under the Token receives the reduced expression; the popped levels are left
    // behind.
    State prev4 = prev3.getPrev();
    // For a stack Token t, LPar l, Expression e, RPar r, the call is is1(t, l, e, r); visitThen on
    // the returned state reuses the same symbol so it is read only once.
    return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitThen(symbol);
  }

  /**
   * An Or lookahead reduces through is1 and is replayed on the state after the atomic expression.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitOr(symbol);
  }

  /**
   * An And lookahead reduces through is1 before And is replayed.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitAnd(symbol);
  }

  /**
   * A Plus lookahead reduces through is1, then Plus is replayed.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitPlus(symbol);
  }

  /**
   * A Minus lookahead reduces through is1, then Minus is replayed.
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitMinus(symbol);
  }

  /**
   * A Star lookahead reduces through is1, then Star is replayed.
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitStar(symbol);
  }

  /**
   * An Sl lookahead reduces through is1, then Sl is replayed.
   */
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken$$$$$(@Named("%") Token symbol)  throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitToken$$$$$(symbol);
  }

  /**
   * A Dot lookahead reduces through is1, then Dot is replayed.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    State prev4 = prev3.getPrev();
    return prev4.visitAtomicExpressionOfAny(getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitDot(symbol);
  }

  /**
   * Reads the four nodes for inspection without popping or reducing.
   */
  public List<Object> stack() {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
    StackState<Token, ? extends State> prev3 = prev2.getPrev();
    // Bottom-to-top order, the same one is1 is called with.
    return Arrays.asList(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode());
  }
}
