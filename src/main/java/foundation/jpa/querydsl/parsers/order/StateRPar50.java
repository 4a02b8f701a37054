/*
 * Performs one reduce step of a shift-reduce parser for order expressions. When the parser's stack
 * holds a Token, a left parenthesis, an expression and this right parenthesis, and it sees one of
 * the handled lookahead symbols, it builds one node from those four entries and resumes parsing.
 * The stack is a chain of StackState objects, each holding one node and a link to the state
 * beneath it, and this class's nested generic type fixes the shape of the top four entries. Each
 * handler walks three links down, hands the four nodes to the OrderRules factory, and gives the
 * result to the state found beneath the Token as an atomic expression. It then replays the same
 * lookahead on whatever state that call returns, so the lookahead is only forwarded, never
 * consumed here.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On any lookahead, reduces "Token ( Expression )" to an atomic expression and passes the symbol on.
public class StateRPar50 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * Takes the factory shared by the parser states, the right parenthesis just shifted, and the
   * state holding the expression below it. The type of prev requires that the two states beneath
   * it hold an LPar and then a Token, so a stack of any other shape cannot be passed in.
   */
  public StateRPar50(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  /**
   * For a stack Token ( e ) followed by an Equal symbol, the four nodes are combined through
   * getFactory().is(...), and the result is passed to visitAtomicExpressionOfAny of the state
   * under the Token. That call returns the state reached after the atomic expression, and only
   * then is Equal delivered to it. Swapping these two steps would present Equal to a state whose
   * top is still the right parenthesis.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // getPrev() is typed by the class's generic parameter, so each step down returns the exact
    // StackState type below without casts. The chain ends at tokenState.getPrev(), whose type is
    // known only as some State.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    // previous is the state beneath the whole Token ( Expression ) pattern. It, not this state,
    // decides which state follows the built expression, so the same reduction can lead to
    // different states depending on what lies below.
    State previous = tokenState.getPrev();
    // The nodes are passed in stack order, bottom first: Token, LPar, Expression, RPar. An
    // UnexpectedInputException from either call is not caught here and reaches the caller.
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitEqual(symbol);
  }

  /**
   * Same reduction as for Equal; only the symbol replayed on the resulting state differs. Any
   * change to how the term is built has to be repeated in every handler of this class.
   */
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitExclEqual(symbol);
  }

  /**
   * Keyword lookaheads Is, Not and In are handled identically: the parenthesised term is finished
   * before the following keyword is looked at.
   */
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitIs(symbol);
  }

  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitNot(symbol);
  }

  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitIn(symbol);
  }

  /**
   * Tilda gets the same treatment, so the term on its left is a complete atomic expression by the
   * time Tilda reaches the next state.
   */
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitTilda(symbol);
  }

  /**
   * The comparison lookaheads Gt, Lt, GtEqual and LtEqual each close the term first, so a
   * comparison's left operand is always the reduced node, never the raw parenthesis.
   */
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitGt(symbol);
  }

  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitLtEqual(symbol);
  }

  /**
   * Then also ends the parenthesised term; the new state receives the reduced expression before it
   * sees Then.
   */
  @Override
  public State visitThen(Then symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitThen(symbol);
  }

  /**
   * Or and And trigger the same reduction, so Token ( e ) followed by Or leaves a single atomic
   * node on the stack beneath the Or.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitAnd(symbol);
  }

  /**
   * The arithmetic lookaheads Plus, Minus, Star and Sl also trigger the reduction. In Token ( e )
   * followed by Plus, the parenthesised term becomes one atomic operand before Plus is handed on.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitToken$$$$$(symbol);
  }

  /**
   * A Dot after the closing parenthesis also completes the term first, so whatever follows the Dot
   * is handled against the atomic expression rather than the bare parenthesis.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previous = tokenState.getPrev();
    return previous.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitDot(symbol);
  }

  /**
   * Reads the four nodes by the same three getPrev steps the handlers use, and the list order
   * matches the factory argument order. Arrays.asList returns a fixed-size list, so adding or
   * removing entries throws.
   */
  public List<Object> stack() {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    // Only the three stacked nodes and this state's own node are returned.
    return Arrays.asList(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode());
  }
}
