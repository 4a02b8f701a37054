/*
 * Parser state for the right-hand additive expression of an equals comparison. Its predecessor
 * holds the Equal symbol, and that state's predecessor holds the left expression. On WHEN, OR or
 * AND the three entries are reduced by the factory's three-argument is into one relational
 * expression. Control then returns to the state below the left operand, and the symbol is replayed
 * there. Plus and minus shift so the right operand can grow first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny29 extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny29(SelectRules factory, Expression<?> node, StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        // Two links down lies the left operand; the generic prev types fix the chain as
        // Expression, Equal, Expression. For "a = b or", is(a, =, b) is built, beforeState's goto
        // yields the next state, and OR is visited on it.
        final StackState<Equal, StackState<Expression<?>, ? extends State>> equalState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = equalState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), equalState.getNode(), (Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Equal, StackState<Expression<?>, ? extends State>> equalState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = equalState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), equalState.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Equal, StackState<Expression<?>, ? extends State>> equalState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = equalState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitRelationalExpressionOfAny(getFactory().is(leftState.getNode(), equalState.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) {
        // Shift keeps extending the right operand, so "a = b + c" compares a with b + c.
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus99(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Lists the three covered symbols from bottom to top, in the same order the reduction
        // passes them to is.
        final StackState<Equal, StackState<Expression<?>, ? extends State>> equalState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = equalState.getPrev();
        return Arrays.asList(new Object[]{leftState.getNode(), equalState.getNode(), getNode()});
    }
}
