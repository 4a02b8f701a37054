/*
 * Reduces an Identifier, LPar, argument list and RPar on top of the parser stack into one atomic
 * expression as soon as any of the twenty lookaheads this class overrides is seen. Every handler
 * takes the same steps: walk the prev chain to the state p4 below the four entries, build the node
 * with the factory's is method, pass it to p4 through visitAtomicExpressionOfAny, and hand the
 * unchanged lookahead to the state that returns. Only the final visit call differs between
 * handlers.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * The argument list occupies a single entry typed List<Expression<?>>, so the whole list counts as
 * one stack slot. The Identifier below LPar is what separates this shape from the parenthesised
 * Not form reduced by StateRPar85.
 */
public class StateRPar86 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

  /**
   * prev must already be the list entry over LPar over Identifier, which the generic signature
   * enforces at compile time; node is this state's own RPar.
   */
  public StateRPar86(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  /**
   * Reduction trace: with p4 under Identifier f, LPar, list [x, y] and RPar, is(f, LPar, [x, y],
   * RPar) yields one node. p4 moves on that node via visitAtomicExpressionOfAny, and the returned
   * state then sees Equal as if it had just been read. The list goes in as one argument whatever
   * its length, empty included.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // Each getPrev goes one entry deeper, so p1 to p4 mirror the stack from the top down.
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitEqual(symbol);
  }

  /**
   * ExclEqual takes the same reduction path; only the replayed symbol changes.
   */
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitExclEqual(symbol);
  }

  /**
   * Is also ends the call form here, and the Is itself is left for the state above p4.
   */
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitIs(symbol);
  }

  /**
   * A Not after the closing parenthesis triggers the reduction first, so the Not is read by the
   * state p4 yields, not by this one.
   */
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitNot(symbol);
  }

  /**
   * In triggers the reduction and is then replayed on the next state.
   */
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitIn(symbol);
  }

  /**
   * Tilda is handled exactly like Equal: reduce, then replay.
   */
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitTilda(symbol);
  }

  /**
   * For Gt and for Lt, GtEqual and LtEqual below, the reduction is the same; each differs only in
   * the visit call made on the returned state.
   */
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitGt(symbol);
  }

  /**
   * Lt: reduce to an atomic expression, then replay Lt.
   */
  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitLt(symbol);
  }

  /**
   * GtEqual: the same four entries are read and the same factory call is made.
   */
  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitGtEqual(symbol);
  }

  /**
   * LtEqual: again reduce first, then replay the symbol unchanged.
   */
  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitLtEqual(symbol);
  }

  /**
   * Else ends the call form as well; the new atomic expression is already on the stack when Else
   * is replayed on the state after p4.
   */
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitElse(symbol);
  }

  /**
   * When is replayed after the reduction, the same way as Else.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitWhen(symbol);
  }

  /**
   * Or is read only after the built node has been handed to p4, never while the four entries are
   * still separate.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
  }

  /**
   * And follows the same route as Or.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
  }

  /**
   * Plus reduces the call form before it is replayed, so the node is on the stack when Plus is
   * read again.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
  }

  /**
   * Minus: reduce, then replay on the returned state.
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
  }

  /**
   * Star: reduce, then replay on the returned state.
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
  }

  /**
   * Sl: reduce, then replay on the returned state.
   */
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
  }

  /**
   * The parameter is the generic Token annotated as the one named %; after the reduction it is
   * replayed through visitToken without change.
   */
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken(symbol);
  }

  /**
   * Dot also reduces first, so a Dot after the parenthesis is read with the built node already
   * below it.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    State p4 = p3.getPrev();
    return p4.visitAtomicExpressionOfAny(getFactory().is(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
  }

  /**
   * Returns the four covered nodes, bottom to top: Identifier, LPar, argument list, RPar.
   */
  public List<Object> stack() {
    // Like StateRPar85.stack, only p1 to p3 and this state are read; the argument list appears as
    // a single element of the returned list.
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> p2 = p1.getPrev();
    StackState<Identifier, ? extends State> p3 = p2.getPrev();
    return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
  }

}
