/*
 * Parser state holding Null over Is over Expression, with the same reduction as the other
 * Null-on-Is states but triggered by RPar, Or or And. Each handler unwinds three levels of the
 * stack and builds the predicate through the factory's is rule. It passes that predicate as a
 * relational expression to the state below the expression. The original token is then re-visited
 * on the returned state, so a closing parenthesis is matched only after the reduction.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull5 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {
    public StateNull5(QueryRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Three prev hops: Null to Is, Is to Expression, Expression to the state beneath.
        var isState = getPrev();
        var exprState = isState.getPrev();
        var beforeState = exprState.getPrev();

        // Reducing first matters here: the RPar must reach the state that follows the new
        // relational expression, so it is passed on rather than consumed by this state.
        return beforeState
                .visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(), isState.getNode(), getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var isState = getPrev();
        var exprState = isState.getPrev();
        var beforeState = exprState.getPrev();

        return beforeState
                .visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(), isState.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var isState = getPrev();
        var exprState = isState.getPrev();
        var beforeState = exprState.getPrev();

        return beforeState
                .visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(), isState.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Returns [expression, Is, Null], the nodes in the order they were pushed.
     */
    public List<Object> stack() {
        var isState = getPrev();
        var exprState = isState.getPrev();

        return Arrays.asList(exprState.getNode(), isState.getNode(), getNode());
    }
}
