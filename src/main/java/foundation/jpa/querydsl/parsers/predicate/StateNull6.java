/*
 * Parser state holding a Null over a Not over an Expression that reduces on RPar, Or or And. Every
 * handler collects the three nodes through the prev chain and builds a relational expression with
 * the factory's is rule, passing expression, Not and Null in push order. That value goes to the
 * state under the expression. The lookahead token is then dispatched again on the resulting state,
 * so the parenthesis or connective is handled after the reduction.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull6 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {
    public StateNull6(QueryRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Walks down from this Null entry to the Not entry, then to the Expression entry, then to
        // the state before it.
        var notState = getPrev();
        var exprState = notState.getPrev();
        var beforeState = exprState.getPrev();

        // The goto on the lower state returns a fresh state, and that state, not this one,
        // receives the RPar.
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
     * Gives the three nodes bottom to top, for example [expression, Not, Null].
     */
    public List<Object> stack() {
        var notState = getPrev();
        var exprState = notState.getPrev();

        return Arrays.asList(exprState.getNode(), notState.getNode(), getNode());
    }
}
