/*
 * Handles the parser state after a lone identifier in a context where when, logical, arithmetic, %
 * or dot symbols may follow. Each of these reduces the identifier through the OrderRules factory's
 * is method into an atomic expression of the previous state, then replays the lookahead on the
 * state that returns. No comparison handlers are overridden here, so such symbols fall to
 * StackState. A left parenthesis shifts to StateLPar135 instead.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * Parser state after an identifier; reduces it to an atomic expression unless a left
 * parenthesis follows.
 */
public class StateIdentifier38 extends StackState<Identifier, State> {

  /**
   * prev is the state before the identifier was read, and it receives the reduced expression.
   */
  public StateIdentifier38(OrderRules factory, Identifier node, State prev) {
    super(factory, node, prev);
  }

  /**
   * Reduces on when: for "x when ...", is(x) reaches the state under x before when is handled by
   * the state returned, and the methods below repeat this with their own symbols.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitWhen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken$$$$$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * The one shift: StateLPar135 is pushed with this state as prev, so the identifier is not
   * reduced.
   */
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar135(getFactory(), symbol, this);
  }

  /**
   * One node is held, so the list has exactly one element.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }

}
