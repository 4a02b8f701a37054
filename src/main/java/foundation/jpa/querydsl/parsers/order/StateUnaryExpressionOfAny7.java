/*
 * Handles the parser state reached after a '-' token and its operand have been read where
 * comparisons may follow: equality, ordering operators, is, not, in, tilde and When, plus boolean
 * and arithmetic operators. Each lookahead pops both the Minus entry and this operand. It builds
 * the negated expression through the factory's is method from the Minus node and the operand. The
 * result goes to the state below the Minus as a UnaryExpressionOfAny, and the lookahead is then
 * replayed on whatever state that returns. The state holds no data beyond its node and link, so
 * every method gives the same result for the same stack.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// UnaryExpression = '-' UnaryExpression  •
// Each lookahead first reduces the negation, then passes the symbol on.
public class StateUnaryExpressionOfAny7
    extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

  /**
   * The node is the operand; prev must be the state that shifted the Minus, because every
   * reduction reaches through it to the state below.
   */
  public StateUnaryExpressionOfAny7(
      OrderRules factory,
      Expression<?> node,
      StackState<Minus, ? extends State> prev) {
    super(factory, node, prev);
  }


  /**
   * In '-a = b' the negation of a is finished before the Equal reaches the state from p2, so that
   * state already holds the negated expression.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // p1 supplies the Minus node, and p2 is where parsing resumes once the negation is complete.
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    // The reduced state still has to see the Equal, so the call chain forwards it rather than
    // returning the reduced state alone.
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitEqual(symbol);
  }


  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitExclEqual(symbol);
  }


  /**
   * Keyword lookaheads are treated like operators: '-a is ...' reduces '-a' first and then passes
   * Is on.
   */
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitIs(symbol);
  }


  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitNot(symbol);
  }


  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitIn(symbol);
  }


  /**
   * Tilda follows the same reduce-then-forward path as the comparison symbols above.
   */
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitTilda(symbol);
  }


  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitGt(symbol);
  }


  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitLt(symbol);
  }


  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitGtEqual(symbol);
  }


  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitLtEqual(symbol);
  }


  /**
   * A When after the operand also closes the negation first, and the state reached from p2 then
   * receives it.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitWhen(symbol);
  }


  /**
   * Or and And are reduced the same way, so in '-a or b' the negation covers only a.
   */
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
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitPlus(symbol);
  }


  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitMinus(symbol);
  }


  /**
   * In '-a * b' the negation is reduced before the Star is replayed, so it binds tighter than
   * multiplication.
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
   * This method takes the token named %, and is handled like Star and Sl.
   */
  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    final var p1 = getPrev();
    final var p2 = p1.getPrev();
    return p2.visitUnaryExpressionOfAny(getFactory().is(p1.getNode(), (Expression) getNode()))
        .visitToken$$$$$(symbol);
  }


  /**
   * Returns two entries read from this state and the Minus state beneath it, one per right-side
   * symbol.
   */
  public List<Object> stack() {
    final var p1 = getPrev();
    // Lists the Minus token, then the operand, in rule order.
    return Arrays.asList(p1.getNode(), getNode());
  }
}
