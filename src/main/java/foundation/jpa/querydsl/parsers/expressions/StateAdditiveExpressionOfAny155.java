/*
 * Parser state for an additive expression after an expression and a GtEqual token. With Else,
 * When, Or or And as lookahead, the factory's is call turns left operand, GtEqual and right
 * operand into a single relational expression. That expression is handed to the state beneath the
 * left operand, and the lookahead is then passed to the state that comes back. Plus and Minus
 * shift, so the additive operand is extended before any comparison is built.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The getPrev chains rely on this stack layout: this node on top, the GtEqual entry under it, and
 * the left expression under that.
 */
public class StateAdditiveExpressionOfAny155 extends StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>> {

  public StateAdditiveExpressionOfAny155(SelectRules factory, Expression<?> node, StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * Three links are read so that all three entries are replaced at once; prev is the state below
   * the left operand.
   */
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException {
    StackState<GtEqual, StackState<Expression<?>, ? extends State>> op = this.getPrev();
    StackState<Expression<?>, ? extends State> left = op.getPrev();
    State prev = left.getPrev();
    // The Else lookahead is passed again to the resulting state because this reduction leaves it
    // unconsumed.
    return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitElse(symbol);
  }

  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    StackState<GtEqual, StackState<Expression<?>, ? extends State>> op = this.getPrev();
    StackState<Expression<?>, ? extends State> left = op.getPrev();
    State prev = left.getPrev();
    return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitWhen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<GtEqual, StackState<Expression<?>, ? extends State>> op = this.getPrev();
    StackState<Expression<?>, ? extends State> left = op.getPrev();
    State prev = left.getPrev();
    return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<GtEqual, StackState<Expression<?>, ? extends State>> op = this.getPrev();
    StackState<Expression<?>, ? extends State> left = op.getPrev();
    State prev = left.getPrev();
    return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitAnd(symbol);
  }

  /**
   * Shift rather than reduce: in a GtEqual b Plus c the right operand becomes b Plus c. This state
   * stays as the previous link of the new one.
   */
  @Override
  public State visitPlus(Plus symbol) {
    return new StatePlus42(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus281(getFactory(), symbol, this);
  }

  /**
   * Returns the stack entries bottom to top: left operand, GtEqual token, this node.
   */
  public List<Object> stack() {
    StackState<GtEqual, StackState<Expression<?>, ? extends State>> op = this.getPrev();
    StackState<Expression<?>, ? extends State> left = op.getPrev();
    return Arrays.asList(left.getNode(), op.getNode(), getNode());
  }

}
