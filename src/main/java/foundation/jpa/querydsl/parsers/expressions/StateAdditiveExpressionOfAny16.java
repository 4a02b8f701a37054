/*
 * Parser state for an additive expression after an expression and an LtEqual token, in a context
 * whose lookaheads differ from the other LtEqual state. End, the token visit annotated as, Or, And
 * and Comma all reduce: the factory's is call merges the three stack entries into a relational
 * expression, which goes to the state under the left operand. That state then receives the same
 * lookahead. Plus and Minus shift into StatePlus4 and StateMinus58 rather than the states used by
 * the other LtEqual state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Each getPrev chain below assumes this stack layout: this node, the LtEqual entry beneath it, and
 * the left expression beneath that.
 */
public class StateAdditiveExpressionOfAny16 extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>> {

  public StateAdditiveExpressionOfAny16(SelectRules factory, Expression<?> node, StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * At End, the comparison must be reduced before the input can finish; End is then passed on so
   * the states below can reduce further or accept.
   */
  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    StackState<LtEqual, StackState<Expression<?>, ? extends State>> op = this.getPrev();
    StackState<Expression<?>, ? extends State> left = op.getPrev();
    State prev = left.getPrev();
    return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitEnd(symbol);
  }

    /**
     * Only the token visit annotated as leads to this reduction here; the token itself is passed
     * on after the comparison is built.
     */
    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> op = this.getPrev();
        StackState<Expression<?>, ? extends State> left = op.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitToken(symbol);
    }

  /**
   * Or and And share the reduction: the comparison is formed first, then the new state handles the
   * logical operator.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<LtEqual, StackState<Expression<?>, ? extends State>> op = this.getPrev();
    StackState<Expression<?>, ? extends State> left = op.getPrev();
    State prev = left.getPrev();
    return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<LtEqual, StackState<Expression<?>, ? extends State>> op = this.getPrev();
    StackState<Expression<?>, ? extends State> left = op.getPrev();
    State prev = left.getPrev();
    return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitAnd(symbol);
  }

    /**
     * Comma closes the comparison in the same way, so a list element such as a LtEqual b is
     * complete before the Comma is passed on.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> op = this.getPrev();
        StackState<Expression<?>, ? extends State> left = op.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitComma(symbol);
    }

  /**
   * Shift: in a LtEqual b Plus c the right operand becomes b Plus c before any reduction, and this
   * state is the new state's previous link.
   */
  @Override
  public State visitPlus(Plus symbol) {
    return new StatePlus4(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus58(getFactory(), symbol, this);
  }

  /**
   * Returns the three entries bottom to top: left operand, LtEqual token, this node.
   */
  public List<Object> stack() {
    StackState<LtEqual, StackState<Expression<?>, ? extends State>> op = this.getPrev();
    StackState<Expression<?>, ? extends State> left = op.getPrev();
    return Arrays.asList(left.getNode(), op.getNode(), getNode());
  }


}
