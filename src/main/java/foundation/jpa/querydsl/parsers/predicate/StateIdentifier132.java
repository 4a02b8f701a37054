/*
 * Parser state for a lone identifier pushed onto an arbitrary state, with no dot or expression
 * required below it. For most lookahead symbols it reduces the identifier alone through the
 * one-argument QueryRules.is. It passes the result to the state beneath via
 * visitAtomicExpressionOfAny and forwards the lookahead to the state that call returns. An opening
 * parenthesis is shifted into StateLPar258 instead. Unlike StateIdentifier125, it reduces on else
 * and when but has no override for a closing parenthesis or a comma, so those go to the inherited
 * handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor is typed only as State because nothing below the identifier is inspected; it is
 * just handed the reduced expression.
 */
public class StateIdentifier132 extends StackState<Identifier, State> {

  public StateIdentifier132(final QueryRules factory, final Identifier node, final State prev) {
    super(factory, node, prev);
  }

  /**
   * For "name = 5", name is reduced alone to an atomic expression, the state beneath returns its
   * next state, and '=' is then visited on that returned state.
   */
  @Override
  public State visitEqual(final Equal symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitExclEqual(symbol);
  }

  @Override
  public State visitIs(final Is symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitIs(symbol);
  }

  @Override
  public State visitNot(final Not symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitNot(symbol);
  }

  /**
   * Keyword operators reduce the same way, so in "name in ..." name becomes an atomic expression
   * before in reaches the state below.
   */
  @Override
  public State visitIn(final In symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitIn(symbol);
  }

  @Override
  public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitTilda(symbol);
  }

  @Override
  public State visitGt(final Gt symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitGt(symbol);
  }

  @Override
  public State visitLt(final Lt symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitLt(symbol);
  }

  @Override
  public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitLtEqual(symbol);
  }

  /**
   * Else ends the identifier: it is reduced before the keyword reaches the state below, so an
   * identifier directly before else becomes a complete operand.
   */
  @Override
  public State visitElse(final Else symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitElse(symbol);
  }

  /**
   * When is handled exactly like else: reduce first, then forward the keyword to the returned
   * state.
   */
  @Override
  public State visitWhen(final When symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitWhen(symbol);
  }

  @Override
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(final Plus symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(final Minus symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(final Star symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(final Sl symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitSl(symbol);
  }

  /**
   * The "%" token is reduced and forwarded like the other operator symbols.
   */
  @Override
  public State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitToken(symbol);
  }

  /**
   * In "name.x" the dot triggers reduction of name alone, so the dot follows an already built
   * expression rather than a raw identifier.
   */
  @Override
  public State visitDot(final Dot symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitDot(symbol);
  }

  /**
   * Shift rather than reduce: the identifier stays on the stack beneath a new StateLPar258, so it
   * remains reachable when a later state reduces the parenthesised form.
   */
  @Override
  public State visitLPar(final LPar symbol) {
    return new StateLPar258(this.getFactory(), symbol, this);
  }

  /**
   * Single-element list because this state holds only its identifier; the state below is not part
   * of it.
   */
  public List<Object> stack() {
    return Arrays.asList(this.getNode());
  }
}
