/*
 * Parser state for the right-hand additive expression after a tilde operator. Its predecessor
 * holds the Tilda symbol and, below that, the left expression. On WHEN, OR or AND the factory's
 * three-argument is combines left operand, tilde and this node into a relational expression. The
 * state beneath the left operand takes it, and the symbol is replayed. Plus and minus shift so the
 * right side is complete before reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny31 extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny31(SelectRules factory, Expression<?> node, StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        // Two getPrev calls reach the left operand and one more reaches the state under it; the
        // generic types guarantee this layout at compile time. For "a ~ b or", is(a, ~, b) is
        // built before OR is visited.
        final StackState<Tilda, StackState<Expression<?>, ? extends State>> tildaState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = tildaState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), tildaState.getNode(), (Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Tilda, StackState<Expression<?>, ? extends State>> tildaState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = tildaState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), tildaState.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Tilda, StackState<Expression<?>, ? extends State>> tildaState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = tildaState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), tildaState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) {
        // Shift extends the right operand, so "a ~ b + c" uses b + c as the right side.
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus99(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The three covered symbols are listed bottom to top: left expression, tilde, right
        // expression.
        final StackState<Tilda, StackState<Expression<?>, ? extends State>> tildaState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = tildaState.getPrev();
        return Arrays.asList(new Object[]{leftState.getNode(), tildaState.getNode(), getNode()});
    }
}
