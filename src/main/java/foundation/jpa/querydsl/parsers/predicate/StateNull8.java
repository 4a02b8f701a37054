/*
 * Parser state holding a Null over a Not over an Expression that reduces on RPar, Or, And or
 * Comma. Each handler steps from this entry to the Not entry and then to the Expression entry. It
 * builds the predicate through the factory's is rule with those three nodes, in push order. It
 * gives the result to the state under the expression as a relational expression, then forwards the
 * same lookahead to the state that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull8 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {
    public StateNull8(QueryRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The generic parameters guarantee the entry types: this entry holds Null, the previous
        // one Not, and the one before it an Expression.
        var notState = getPrev();
        var exprState = notState.getPrev();
        var beforeState = exprState.getPrev();

        // The Not node occupies the middle argument, matching the position of the Is node in the
        // Is variants.
        return beforeState
                .visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(), notState.getNode(), getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var notState = getPrev();
        var exprState = notState.getPrev();
        var beforeState = exprState.getPrev();

        return beforeState
                .visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(), notState.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var notState = getPrev();
        var exprState = notState.getPrev();
        var beforeState = exprState.getPrev();

        return beforeState
                .visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(), notState.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Comma is reduced like the other three lookaheads. After the goto the returned state receives
     * the comma.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var notState = getPrev();
        var exprState = notState.getPrev();
        // The state beneath the expression is the one that was current before the expression was
        // pushed.
        var beforeState = exprState.getPrev();

        return beforeState
                .visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(), notState.getNode(), getNode()))
                .visitComma(symbol);
    }

    /**
     * Returns the nodes bottom to top: [expression, Not, Null].
     */
    public List<Object> stack() {
        var notState = getPrev();
        var exprState = notState.getPrev();

        return Arrays.asList(exprState.getNode(), notState.getNode(), getNode());
    }
}
