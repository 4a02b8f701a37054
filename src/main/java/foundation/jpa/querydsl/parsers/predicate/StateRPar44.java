/*
 * Parser state for a stack whose top four entries are a token, a left parenthesis, an expression
 * and a right parenthesis. For each lookahead symbol it overrides, it reduces those four entries
 * by passing their nodes to QueryRules.is1. It hands the result as an atomic expression to the
 * state beneath the token, then replays the same lookahead on whatever state that call returns.
 * The state never consumes input itself. The stack is a chain of StackState links reached through
 * getPrev, and each link's generic type records the node it holds, so the walk down needs no type
 * tests.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * The nested generic type spells the stack from top to bottom: RPar in this link, then Expression,
 * LPar and Token, then any State. The constructor's prev parameter demands exactly that shape,
 * which is what lets every method below step down three links and read each node with its own
 * type. Lookahead symbols not overridden here fall to the inherited StackState behaviour.
 */
public class StateRPar44 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
  /**
   * The factory supplies is1 for the reduction, and node is the right parenthesis just shifted.
   * prev must be the expression link that was on top before that parenthesis arrived.
   */
  public StateRPar44(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  /**
   * On an equals lookahead the parenthesised form is complete, so it is reduced before the
   * comparison is handled. Example: with stack token, (, expr, ) and '=' next, is1 gets those four
   * nodes in that order. The state below the token gets the result, and '=' is then visited on the
   * state it returns.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // The raw StackState cast assigns getPrev to the full three-level type as an unchecked
    // conversion; it holds because the constructor only accepts a prev of that shape.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    // Parsing resumes here; the four links above are dropped simply because nothing references
    // them once the reduced state is returned.
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    // The order is required: the reduction runs first and the lookahead second. Visiting '=' on
    // this state instead would meet the unreduced stack and recurse into this same method again.
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitEqual(symbol);
  }

  /**
   * Reduces the same four entries as for '=' and then replays the not-equal symbol on the state
   * produced. Only the forwarded visit call differs between these methods.
   */
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitExclEqual(symbol);
  }

  /**
   * An Is lookahead after the closing parenthesis also ends the form; the reduced atomic
   * expression becomes what the state below sees before Is.
   */
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitIs(symbol);
  }

  /**
   * A Not lookahead triggers the same reduction; whatever follows Not is handled by the states
   * reached after the replay, not here.
   */
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitNot(symbol);
  }

  /**
   * In after the closing parenthesis: reduce, then forward In unchanged to the resulting state.
   */
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitIn(symbol);
  }

  /**
   * Tilda is forwarded exactly as the comparison symbols are, after the four entries are folded by
   * is1.
   */
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitTilda(symbol);
  }

  /**
   * For each ordering comparison, the parenthesised form is reduced first so that the comparison
   * always sees one atomic operand on its left.
   */
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitGt(symbol);
  }

  /**
   * Same reduce-then-replay sequence as visitGt, forwarding Lt.
   */
  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitLt(symbol);
  }

  /**
   * Same reduce-then-replay sequence, forwarding GtEqual.
   */
  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitGtEqual(symbol);
  }

  /**
   * Same reduce-then-replay sequence, forwarding LtEqual.
   */
  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitLtEqual(symbol);
  }

  /**
   * A second right parenthesis does not close this form again: the first one is already in this
   * link. The form is reduced, and the new ')' goes to the state built from the atomic expression,
   * which may belong to an enclosing group.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    // The symbol passed on is the new ')', not this.getNode(); the latter has already been handed
    // to is1 as the fourth argument.
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitRPar(symbol);
  }

  /**
   * Before Or, the parenthesised form is turned into a single operand; how it combines with Or is
   * left to the states reached after the replay.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitOr(symbol);
  }

  /**
   * Before And, the same reduction applies, so And never sees the token, parentheses and
   * expression as separate entries.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitAnd(symbol);
  }

  /**
   * Plus is forwarded after the reduction in the same way as the logical operators.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitPlus(symbol);
  }

  /**
   * Same reduce-then-replay sequence, forwarding Minus.
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitMinus(symbol);
  }

  /**
   * Same reduce-then-replay sequence, forwarding Star.
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitStar(symbol);
  }

  /**
   * Same reduce-then-replay sequence, forwarding Sl.
   */
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken(@Named(value = "%") Token symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitToken(symbol);
  }

  /**
   * A Dot lookahead also closes the form; the dot is replayed only after is1 has produced the
   * atomic expression.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitDot(symbol);
  }

  /**
   * A Comma lookahead closes the form as well; the comma is forwarded unchanged to the state
   * returned by visitAtomicExpressionOfAny.
   */
  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    State previousState = tokenState.getPrev();
    QueryRules rules = getFactory();
    return previousState.visitAtomicExpressionOfAny(rules.is1(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), this.getNode())).visitComma(symbol);
  }

  /**
   * Returns the four entries this state owns, from the bottom of the stack to the top: token, left
   * parenthesis, expression and right parenthesis. This is the same order is1 receives them in.
   * Entries below the token are not included.
   */
  public List<Object> stack() {
    // Walks the same three links as the visit methods but builds nothing and calls no rule, so the
    // stack and the parse are left untouched.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();
    StackState<Token, ? extends State> tokenState = lParState.getPrev();
    // The Object casts make the four differently typed nodes one List<Object>. Arrays.asList
    // returns a fixed-size list, so add or remove on the result throws
    // UnsupportedOperationException.
    return Arrays.asList((Object) tokenState.getNode(), (Object) lParState.getNode(), (Object) expressionState.getNode(), (Object) this.getNode());
  }
}
