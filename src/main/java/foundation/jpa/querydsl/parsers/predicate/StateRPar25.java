/*
 * Reduces a completed token-parenthesis-expression-parenthesis sequence on the parser's stack into
 * one atomic expression. The state is entered with a right parenthesis on top of a typed chain of
 * stack states holding, from the top down, an Expression, a left parenthesis and a Token. Each
 * lookahead handler walks down that chain, passes the four nodes to the factory's is3 rule and
 * hands the result to the state under the Token. It then re-delivers the same lookahead to the
 * state that comes back, so the symbol is consumed only after the reduction.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters record the exact stack shape beneath this state, so each getPrev() call
 * below returns the next-lower typed state with no casts.
 */
public class StateRPar25 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
  /**
   * node is the right parenthesis just shifted, and prev is the state holding the Expression,
   * whose own chain must continue with LPar and then Token.
   */
  public StateRPar25(
    QueryRules factory,
    RPar node,
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev
  ) {
    super(factory, node, prev);
  }
  /**
   * Every visit method except stack() follows this pattern, and each one differs only in the
   * lookahead it replays. Example: with stack [..., t, (, e, )] and lookahead =, the code calls
   * is3(t, (, e, ) ) to get atomic expression a, then s2.visitAtomicExpressionOfAny(a), then
   * visitEqual(=) on the state that returns.
   */
  @Override public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // Unwinds four levels: s holds the Expression, s6 the LPar, s4 the Token and s2 the state
    // beneath the Token. The reduction resumes from s2, so the four popped states drop out of the
    // active stack.
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    // Factory arguments go in stack order, bottom to top. Replaying the symbol on the new state,
    // not on this one, lets the state after the reduction decide whether to shift the symbol or to
    // reduce again.
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitEqual(symbol);
  }
  @Override public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitExclEqual(symbol);
  }
  @Override public State visitIs(Is symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitIs(symbol);
  }
  @Override public State visitNot(Not symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitNot(symbol);
  }
  @Override public State visitIn(In symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitIn(symbol);
  }
  @Override public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitTilda(symbol);
  }
  @Override public State visitGt(Gt symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitGt(symbol);
  }
  @Override public State visitLt(Lt symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitLt(symbol);
  }
  @Override public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitGtEqual(symbol);
  }
  @Override public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitLtEqual(symbol);
  }
  /**
   * A further right parenthesis reduces this group first, so the RPar closes an enclosing group
   * that the states below handle.
   */
  @Override public State visitRPar(RPar symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitRPar(symbol);
  }
  /**
   * The logical operators are handled the same way, so the reduced atomic expression becomes an
   * operand before any precedence decision is made further down.
   */
  @Override public State visitOr(Or symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitOr(symbol);
  }
  @Override public State visitAnd(And symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitAnd(symbol);
  }
  /**
   * Arithmetic operators also trigger the reduction, so the reduced group can serve as the left
   * operand of +, -, * or /.
   */
  @Override public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitPlus(symbol);
  }
  @Override public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitMinus(symbol);
  }
  @Override public State visitStar(Star symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitStar(symbol);
  }
  @Override public State visitSl(Sl symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitSl(symbol);
  }
  @Override public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitToken(symbol);
  }
  /**
   * A following dot also reduces first, so the dot applies to the whole atomic expression and not
   * to the inner Expression.
   */
  @Override public State visitDot(Dot symbol) throws UnexpectedInputException {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    final var s2 = s4.getPrev();
    return s2.visitAtomicExpressionOfAny(getFactory().is3(s4.getNode(), s6.getNode(), s.getNode(), getNode())).visitDot(symbol);
  }
  /**
   * Returns the four nodes this state would reduce, ordered from the bottom of the stack to the
   * top, which matches the argument order given to is3. s2 is not read here because its node is
   * not part of the reduction.
   */
  public List<Object> stack() {
    final var s = getPrev();
    final var s6 = s.getPrev();
    final var s4 = s6.getPrev();
    return Arrays.asList(s4.getNode(), s6.getNode(), s.getNode(), getNode());
  }
  
}
