/*
 * Parser state holding the right operand of an LtEqual comparison, stacked above the LtEqual
 * symbol and the left operand through getPrev. When, Or and And each trigger a reduction. The
 * factory's is method combines the three entries into a relational expression, the state that
 * preceded the left operand receives it, and the triggering symbol is then dispatched to the state
 * that returns. Plus and Minus do not reduce; each pushes a new state on top so the right operand
 * can keep growing first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny34
        extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny34(QueryRules factory,
            Expression<?> node,
            StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // The type of prev fixes that the entry below is the LtEqual and the one below that is the
        // left operand, so these links can be read directly.
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        // For a LtEqual b followed by And, is receives a, the LtEqual symbol and b, and the And is
        // then replayed to the state that follows the reduction.
        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus98(getFactory(), symbol, this);
    }

    /**
     * Returns the same three entries the reductions consume, bottom first, and leaves the stack as
     * it was.
     */
    public List<Object> stack() {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        return Arrays.asList(operandState.getNode(), operatorState.getNode(), getNode());
    }
}
