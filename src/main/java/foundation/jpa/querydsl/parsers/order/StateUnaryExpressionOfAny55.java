/*
 * Handles the parser state reached once a '-' token and its operand have been read in an ordering
 * expression, where the next symbol may end the input, bring asc, desc, nulls or a comma, or
 * continue an arithmetic or boolean expression. For each of these lookaheads the state takes the
 * Minus node held by the state beneath it and its own operand node. It has the OrderRules factory
 * combine them through is, and hands the result to the state below the Minus as a
 * UnaryExpressionOfAny. The state that call returns then receives the same lookahead, so the
 * reduction and the following step happen in one call chain.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

// UnaryExpression = '-' UnaryExpression  •
// Each lookahead first reduces the negation, then passes the symbol on.
public class StateUnaryExpressionOfAny55
    extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

  /**
   * The node is the operand already parsed; prev must be the state holding the Minus token,
   * because every reduction here reads two levels down through it.
   */
  public StateUnaryExpressionOfAny55(
      OrderRules factory,
      Expression<?> node,
      StackState<Minus, ? extends State> prev) {
    super(factory, node, prev);
  }


  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // p1 is the Minus entry and p2 the state that was current before '-' was read; the reduction
    // returns to p2, so both the Minus and the operand leave the stack.
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    // Without the trailing visitEnd, the end of input would be used up by the reduction and never
    // reach the state that can accept it.
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitEnd(symbol);
  }


  @Override
  public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitToken$$$(symbol);
  }


  @Override
  public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitToken$$$$(symbol);
  }


  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitOr(symbol);
  }


  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitAnd(symbol);
  }


  @Override
  public State visitToken(@Named("nulls") Token symbol)
      throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitToken(symbol);
  }


  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitComma(symbol);
  }


  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitPlus(symbol);
  }


  /**
   * In '-a - b', '-a' is reduced before the second Minus is seen, and the state reached from p2
   * decides how that Minus is read.
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitMinus(symbol);
  }


  /**
   * Negation binds tighter than Star: in '-a * b' the pair '-a' is reduced before any other state
   * receives the Star.
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitStar(symbol);
  }


  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitSl(symbol);
  }


  /**
   * This method takes the token named %, and handles it exactly like Star and Sl.
   */
  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitToken$$$$$(symbol);
  }


  /**
   * Returns two entries, one per symbol on the rule's right side, read from this state and the one
   * beneath it.
   */
  public List<Object> stack() {
    final var p1 = getPrev();
    // The stack view lists the Minus token first, then the operand, matching the rule's symbol
    // order.
    return Arrays.asList(p1.getNode(), getNode());
  }
}
