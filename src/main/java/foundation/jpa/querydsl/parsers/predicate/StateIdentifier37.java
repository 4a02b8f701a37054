/*
 * Same identifier-state pattern for a narrower context, where only When, logical connectives,
 * arithmetic, "%" and a dot may follow an identifier. Each of those symbols reduces the identifier
 * through the factory's is method onto the previous state and then replays the symbol, while a
 * left parenthesis is shifted into StateLPar134.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding an Identifier; on any symbol other than "(" the identifier
 * is reduced to an atomic expression first.
 */
public class StateIdentifier37 extends StackState<Identifier, State> {

  public StateIdentifier37(QueryRules factory, Identifier node, State prev) {
    super(factory, node, prev);
  }

  /**
   * When marks this context; comparison symbols are not overridden in this class, unlike in
   * StateIdentifier33 and StateIdentifier4.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    // The atomic expression is pushed onto the previous state first, and only the state that
    // returns receives the When, so this state never consumes it.
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitWhen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException
  {
    var prev = getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * Shifted, not reduced: StateLPar134 keeps this state as prev, so the identifier remains on the
   * stack beneath it.
   */
  @Override
  public State visitLPar(LPar symbol)
  {
    return new StateLPar134(getFactory(), symbol, this);
  }


  /**
   * The list holds just the identifier.
   */
  public List<Object> stack() {
      // Arrays.asList gives a fixed-size view, so adding or removing elements throws
      // UnsupportedOperationException.
      return Arrays.asList(new Object[]{getNode()});
  }
}
