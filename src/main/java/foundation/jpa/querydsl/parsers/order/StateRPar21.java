/*
 * Handles one parser stack configuration: an Identifier, then an LPar, then a list of expressions,
 * with a just-shifted RPar on top. On each listed lookahead symbol the state reduces: it walks
 * three links down the chain of stack states, passes the four stored nodes to the factory's is
 * method, and gives that result to the state below the identifier through
 * visitAtomicExpressionOfAny. The same lookahead is then passed to whatever state comes back, so
 * one token can trigger a reduce and then be consumed later. Every visit method repeats this
 * reduce step and differs only in which visit call it forwards the token to.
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
import foundation.rpg.common.symbols.Identifier;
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
 * The nested type arguments spell out the stack from the top down: RPar, then List<Expression<?>>,
 * then LPar, then Identifier, then any State. The getPrev() chains below depend on this exact
 * shape and need no runtime checks, so a rule with a different right-hand side needs a different
 * state class.
 */
public class StateRPar21 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

  /**
   * Create a new stack based context item
   *
   * @param factory the factory to create next states
   * @param node          the node to put into the stack
   * @param prev          the previous node
   */
  public StateRPar21(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
    // The RPar is stored as this entry's node, and prev becomes the entry holding the expression
    // list; nothing else is set up here.
    super(factory, node, prev);
  }

  /**
   * Reduce on "=": the four symbols on top form one complete rule, which becomes an atomic
   * expression before "=" is processed. Example: with f, "(", a two-element list and ")" on the
   * stack and "=" next, the factory gets (f, "(", list, ")"), start accepts the result, and the
   * returned state then handles "=".
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // One step down from the RPar entry gives the entry holding the parsed list.
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    // Two steps down gives the "(" entry.
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    // Three steps down gives the identifier entry; the state below it is where parsing resumes
    // after the reduce.
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    // The state below the identifier is typed only as "? extends State".
    State start = identifierState.getPrev();
      // Nodes go to the factory in stack order from bottom to top. The new state is built from
      // start, not from this, so the four popped entries are left behind. The lookahead is then
      // passed on unchanged.
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitEqual(symbol);}

  /**
   * Same reduce as visitEqual, with "!=" as the lookahead handed on to the state start returns.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitExclEqual(symbol);}

  /**
   * The reduce must finish before the Is token can be shifted, because the state start returns
   * decides what may follow an atomic expression.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitIs(symbol);}

  /**
   * Reduce, then forward Not; this state does not judge whether Not is legal after the expression,
   * that is left to the returned state.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitNot(symbol);}

  /**
   * Reduce, then forward In to the state produced after the atomic expression is accepted.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitIn(symbol);}

  /**
   * Reduce, then forward Tilda in the same way.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitTilda(symbol);}

  /**
   * Comparison lookaheads such as Gt each cause the same reduce, since the four-symbol rule is
   * complete whichever operator follows.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitGt(symbol);}

  /**
   * Reduce on Lt, then forward it.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitLt(symbol);}

  /**
   * Reduce on GtEqual, then forward it.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitGtEqual(symbol);}

  /**
   * Reduce on LtEqual, then forward it.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitLtEqual(symbol);}

  /**
   * A second RPar means this parenthesised form was nested inside another: the inner form is
   * reduced first, and the outer ")" is then offered to the state start returns, which may reduce
   * or shift it.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitRPar(symbol);}

  /**
   * Reduce before Or, so Or receives the finished atomic expression as its left operand.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitOr(symbol);}

  /**
   * Reduce before And, for the same reason as Or.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitAnd(symbol);}

  /**
   * Arithmetic lookaheads also reduce first: the form on the stack is complete and becomes an
   * atomic expression before the operator is handled.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitPlus(symbol);}

  /**
   * Reduce on Minus, then forward it.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitMinus(symbol);}

  /**
   * Reduce on Star, then forward it.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitStar(symbol);}

  /**
   * Reduce on Sl, then forward it.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitSl(symbol);}

  @Override
  @SuppressWarnings("unchecked")
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitToken$$$$$(symbol);}

  /**
   * Reduce on Dot, then forward it, so the atomic expression is the left side of whatever the
   * returned state does with Dot.
   */
  @Override
  @SuppressWarnings("unchecked")
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    State start = identifierState.getPrev();
      return start.visitAtomicExpressionOfAny(getFactory().is(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode())).visitDot(symbol);}

  /**
   * Shows the nodes of the four stack entries this state covers, without changing the parser's
   * state; it walks the same three getPrev() links as the reduce methods.
   */
  @SuppressWarnings("unchecked")
  public List<Object> stack() {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> listState = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> lParState = listState.getPrev();
    StackState<Identifier, ? extends State> identifierState = lParState.getPrev();
    // The list runs from the bottom of the stack to the top (identifier, "(", list, ")"), the same
    // order in which the nodes are passed to the factory's is method. Arrays.asList gives a
    // fixed-size list, so callers can't add or remove entries.
    return Arrays.asList(identifierState.getNode(),lParState.getNode(),listState.getNode(),this.getNode());}

}
