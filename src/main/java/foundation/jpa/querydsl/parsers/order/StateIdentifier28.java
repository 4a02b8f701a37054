/*
 * Handles the parser state reached when a single identifier has just been pushed, in a context
 * where comparisons, a closing parenthesis or a comma may follow. For those symbols, and for the
 * logical, arithmetic, % and dot symbols, it reduces. The OrderRules factory's is method turns the
 * lone identifier into an expression, which is given to the previous state through
 * visitAtomicExpressionOfAny. The same lookahead is then replayed on the state that call returns.
 * A left parenthesis is shifted instead, pushing StateLPar115 with this state as its prev, and
 * symbols not overridden here fall to StackState's own handling.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * Parser state after an identifier; reduces it to an atomic expression unless a left
 * parenthesis follows.
 */
public class StateIdentifier28 extends StackState<Identifier, State> {

  /**
   * prev is the state the parser was in before the identifier was read; every reduction hands the
   * built expression back to it.
   */
  public StateIdentifier28(OrderRules factory, Identifier node, State prev) {
    super(factory, node, prev);
  }

  /**
   * Reduces on =. For input "name = 1", is(name) becomes an atomic expression of the state under
   * name, and = is then passed to the returned state, so the comparison sees a complete left
   * operand. The methods that follow repeat this pattern and change only the replayed visit call.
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
   * A closing parenthesis reduces too, so in "(name)" the identifier is already an expression when
   * the returned state handles the parenthesis.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitRPar(symbol);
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
   * A dot reduces first, so in "name.field" the identifier name is already an atomic expression
   * when the returned state handles the dot.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * For "a, b" the identifier a is reduced before the comma is passed on, so the comma always
   * follows a complete expression.
   */
  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    final State p1 = getPrev();
    return p1.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitComma(symbol);
  }

  /**
   * Shifting rather than reducing keeps the bare identifier on the stack, so "name(" is not turned
   * into an expression here; StateLPar115 takes over with this state as its prev, and no
   * UnexpectedInputException is declared.
   */
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar115(getFactory(), symbol, this);
  }

  /**
   * Only the identifier is held, so the list has exactly one element.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }

}
