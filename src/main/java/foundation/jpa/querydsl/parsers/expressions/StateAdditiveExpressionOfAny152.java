/*
 * Parser state for an additive expression that follows an expression and a Tilda token. When Else,
 * When, Or or And comes next, it reduces: the factory's is call turns the three stack entries into
 * one relational expression. That expression goes to the state below the left operand, and the
 * same lookahead is then passed again to the state that comes back. On Plus or Minus it shifts
 * instead, so the right operand can still grow before any comparison is built.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters fix the stack shape that every getPrev chain below relies on: this node on
 * top, a Tilda entry under it, and the left expression under that.
 */
public class StateAdditiveExpressionOfAny152 extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny152(SelectRules factory, Expression<?> node, StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduce: the method climbs two links to reach the operator and the left operand, then one
     * more to the state that was current before the left operand was pushed.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> op = this.getPrev();
        StackState<Expression<?>, ? extends State> left = op.getPrev();
        State prev = left.getPrev();
        // Else is not consumed here, so it must be passed to the state returned by the reduction;
        // without that call the Else would be lost.
        return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> op = this.getPrev();
        StackState<Expression<?>, ? extends State> left = op.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> op = this.getPrev();
        StackState<Expression<?>, ? extends State> left = op.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> op = this.getPrev();
        StackState<Expression<?>, ? extends State> left = op.getPrev();
        State prev = left.getPrev();
        return prev.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), op.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * Shifting here means a Tilda b Plus c keeps b Plus c together as the right operand, because
     * no comparison is built while an additive operator follows; this state becomes the new
     * state's previous link.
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
     * Gives the left operand, the Tilda token and this node, bottom to top.
     */
    public List<Object> stack() {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> op = this.getPrev();
        StackState<Expression<?>, ? extends State> left = op.getPrev();
        return Arrays.asList(left.getNode(), op.getNode(), getNode());
    }

}
