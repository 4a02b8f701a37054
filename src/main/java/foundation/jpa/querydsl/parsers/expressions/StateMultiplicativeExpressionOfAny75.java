/*
 * Holds the right operand of a pending subtraction: the top node is a multiplicative expression,
 * over a Minus state and then the left operand. On End, the "as" token, Or, And, Comma, Plus or
 * Minus it reduces. The left operand, the Minus and this node go to the factory's is method, and
 * the result becomes an additive expression for the state beneath the left operand. The same
 * lookahead is then replayed on the state that call returns. Star, Sl and the "%" token are
 * shifted instead, so they bind to this operand before the difference is formed.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments require a Minus state directly below and an Expression state below that; the
 * reduce methods read both through typed getPrev calls.
 */
public class StateMultiplicativeExpressionOfAny75 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

  /**
   * prev must be the Minus state whose own prev holds the left operand.
   */
  public StateMultiplicativeExpressionOfAny75(SelectRules factory, Expression<?> node, StackState<Minus,
                                              StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // Collects the operator state, the left-operand state, and the state under them that takes the
    // reduced result.
    StackState<Minus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    // The Minus node is passed between the two operands, so the factory sees the operands in input
    // order; the original lookahead is then replayed on whatever state results.
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitEnd(symbol);
  }

  @Override
  public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
    StackState<Minus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitToken(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Minus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Minus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitAnd(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    StackState<Minus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitComma(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Minus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    // A Plus after a - b first closes the difference: a - b + c becomes (a - b) + c.
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Minus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    // Reducing on Minus keeps subtraction left-grouped: a - b - c yields (a - b) - c, not a - (b -
    // c).
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitMinus(symbol);
  }

  /**
   * Star is shifted, so in a - b * c the product b * c is formed before the subtraction is
   * reduced.
   */
  @Override
  public State visitStar(Star symbol) {
    return new StateStar4(getFactory(), symbol, this);
  }

  @Override
  public State visitSl(Sl symbol) {
    return new StateSl4(getFactory(), symbol, this);
  }

  /**
   * The "%" token is shifted into its own state like Star and Sl, with this state kept as prev.
   */
  @Override
  public State visitToken$(@Named("%") Token symbol) {
    return new StateToken$4(getFactory(), symbol, this);
  }

  /**
   * Lists the left operand, the Minus node and the right operand in that order.
   */
  @SuppressWarnings("unused")
  public List<Object> stack() {
    StackState<Minus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    return Arrays.asList(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
      );
  }
}
