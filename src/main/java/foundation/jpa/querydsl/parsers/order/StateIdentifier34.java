/*
 * Handles the parser state reached when an identifier has just been pushed, in a context where
 * then may follow it, along with comparisons and logical, arithmetic, % and dot symbols. Each of
 * those lookaheads triggers the same reduction: the OrderRules factory turns the identifier into
 * an expression with is, the previous state receives it through visitAtomicExpressionOfAny, and
 * the lookahead is replayed on the state returned. No handler for a closing parenthesis or a comma
 * is overridden, so those and any other symbols fall to StackState. A left parenthesis shifts to
 * StateLPar127, leaving the identifier on the stack.
 */
package foundation.jpa.querydsl.parsers.order;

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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after an identifier; reduces it to an atomic expression unless a left
 * parenthesis follows.
 */
public class StateIdentifier34 extends StackState<Identifier, State> {

  /**
   * prev is the state before the identifier was read, and it receives the reduced expression.
   */
  public StateIdentifier34(OrderRules factory, Identifier node, State prev) {
    super(factory, node, prev);
  }

  /**
   * Reduces on =. For "x = 1", is(x) reaches the state under x as an atomic expression before = is
   * handled by the returned state. Each reducing method below repeats this with its own symbol.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitExclEqual(symbol);
  }

  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIs(symbol);
  }

  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitNot(symbol);
  }

  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIn(symbol);
  }

  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitTilda(symbol);
  }

  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGt(symbol);
  }

  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLtEqual(symbol);
  }

  /**
   * The symbol that sets this state apart: for "flag then ...", flag is reduced to is(flag) first,
   * and the returned state then handles then with a complete expression before it.
   */
  @Override
  public State visitThen(Then symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitThen(symbol);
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

  /**
   * Handles the token named "%" by its annotation, reduced like the other operators.
   */
  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken$$$$$(symbol);
  }

  /**
   * A dot reduces first, so in "x.y" the identifier x is already an atomic expression when the dot
   * is handled.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * Shifts instead of reducing; the new StateLPar127 keeps this state as prev, so the identifier
   * stays unreduced beneath the parenthesis.
   */
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar127(getFactory(), symbol, this);
  }

  /**
   * One node is held, so the list has exactly one element.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }

}
