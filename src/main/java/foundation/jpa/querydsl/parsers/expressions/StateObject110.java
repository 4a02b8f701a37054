/*
 * Parser state holding a single Object value on top of an earlier state, reacting only to RPar,
 * Or, And, Comma, Plus, Minus, Star, Sl, Dot and the token named "%". On each of them it wraps the
 * value as an atomic expression through the factory's one-argument is. It hands that expression to
 * the previous state and replays the lookahead on the state that returns. Comparison symbols and
 * the end marker have no override here and go to the inherited StackState handlers.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The node is typed Object and the predecessor as plain State, so no shape is assumed below the
 * value.
 */
public class StateObject110
    extends StackState<Object, State> {

  public StateObject110(SelectRules factory, Object node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // Only one entry is popped, so the reduced expression goes straight to the state below.
    State prevState = getPrev();

    // For v followed by ), is(v) is built, the previous state's goto yields the next state, and
    // that state receives the same parenthesis; this state never consumes a lookahead itself.
    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitAnd(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitComma(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitSl(symbol);
  }

  /**
   * The token named "%" is reduced exactly like the arithmetic symbols before it is replayed.
   */
  @Override
  public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitToken$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitDot(symbol);
  }

  /**
   * Lists just this state's value, without the entries beneath it.
   */
  public List<Object> stack() {
    return Arrays.<Object>asList(getNode());
  }
}
