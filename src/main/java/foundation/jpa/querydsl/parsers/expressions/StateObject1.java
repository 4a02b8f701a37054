/*
 * Parser state whose top entry is a single Object value pushed on an earlier state. It reduces
 * that one entry on a comparison or membership lookahead (Equal, ExclEqual, Is, Not, In, Tilda,
 * Gt, Lt, GtEqual, LtEqual), an arithmetic one (Plus, Minus, Star, Sl), Dot, Comma, Or, And, the
 * end marker, or the tokens named "as" and "%". The factory's one-argument is wraps the value as
 * an atomic expression, the previous state receives it, and the lookahead is replayed on the state
 * that returns. Anything else goes to the inherited StackState handlers.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Typed as StackState of Object over a plain State, so the value may be of any type and nothing is
 * assumed about the entries below it.
 */
public class StateObject1
    extends StackState<Object, State> {

  /**
   * prev is the state that was on top when the value was pushed; every reduction below returns
   * control to it.
   */
  public StateObject1(SelectRules factory, Object node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // Only one entry is popped, so the goto happens directly on the previous state.
    State prevState = getPrev();

    // The lookahead is not consumed here. For a value v followed by Equal, is(v) becomes an atomic
    // expression, the previous state moves to a new state for it, and that new state then handles
    // the Equal.
    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitExclEqual(symbol);
  }

  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitIs(symbol);
  }

  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitNot(symbol);
  }

  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitIn(symbol);
  }

  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitTilda(symbol);
  }

  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitGt(symbol);
  }

  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitLtEqual(symbol);
  }

  /**
   * At end of input the value is still wrapped and handed down first, so the end marker is
   * processed by the state that follows the reduction rather than here.
   */
  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitEnd(symbol);
  }

  /**
   * Only the token annotated with the name "as" reaches this override; it triggers the same
   * reduction as the symbol lookaheads.
   */
  @Override
  public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitToken(symbol);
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
   * The token named "%" reduces the value the same way before being replayed.
   */
  @Override
  public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitToken$(symbol);
  }

  /**
   * A Dot also reduces first, so the value becomes an atomic expression before the returned state
   * handles the Dot.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitDot(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    State prevState = getPrev();

    return prevState.visitAtomicExpressionOfAny(getFactory().is(getNode()))
        .visitComma(symbol);
  }

  /**
   * One-element view: only this state's value, with nothing from the states below.
   */
  public List<Object> stack() {
    return Arrays.<Object>asList(getNode());
  }
}
