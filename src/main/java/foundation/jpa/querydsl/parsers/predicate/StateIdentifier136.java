/*
 * Parser state for a lone identifier whose overridden followers are then, or, and, the arithmetic
 * operators, the "%" token and a dot. On any of those lookaheads it reduces the identifier through
 * the one-argument QueryRules.is. It then hands the expression to the state beneath via
 * visitAtomicExpressionOfAny and forwards the same lookahead to the returned state. An opening
 * parenthesis is shifted into StateLPar266; any other symbol, including the comparisons, falls to
 * the inherited handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier136 extends StackState<Identifier, State> {

  public StateIdentifier136(final QueryRules factory, final Identifier node, final State prev) {
    super(factory, node, prev);
  }

  /**
   * Then ends the identifier: it is reduced first, so the state below sees a complete operand
   * before then is visited on the returned state.
   */
  @Override
  public State visitThen(final Then symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitThen(symbol);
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

  @Override
  public State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitToken(symbol);
  }

  /**
   * A dot also reduces first, so "name.x" continues from the reduced expression rather than from
   * the raw identifier.
   */
  @Override
  public State visitDot(final Dot symbol) throws UnexpectedInputException {
    final var previous = this.getPrev();
    return previous.visitAtomicExpressionOfAny(this.getFactory().is(this.getNode())).visitDot(symbol);
  }

  /**
   * The only shift here: the new StateLPar266 keeps this state as its predecessor, so the
   * identifier remains on the stack.
   */
  @Override
  public State visitLPar(final LPar symbol) {
    return new StateLPar266(this.getFactory(), symbol, this);
  }

  /**
   * Returns just the identifier, since this state holds nothing else.
   */
  public List<Object> stack() {
    return Arrays.asList(this.getNode());
  }
}
