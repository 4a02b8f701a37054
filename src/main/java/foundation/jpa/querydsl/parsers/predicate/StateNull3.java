/*
 * Parser state that holds a Null symbol on top of an Is symbol, which sits on top of an
 * Expression. When the next symbol is When, Or or And, the state reduces those three entries. It
 * walks two links down the prev chain and passes the expression, Is and Null nodes to the
 * factory's is rule. It hands the result to the state below the expression as a relational
 * expression, then replays the same lookahead on the state that returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull3 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {
    public StateNull3(QueryRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // Each getPrev steps one entry down the parse stack, so three hops reach the state that
        // was current before the expression was pushed.
        var isState = getPrev();
        var exprState = isState.getPrev();
        var beforeState = exprState.getPrev();

        // The reduction comes first and the When token is then re-dispatched to the state the goto
        // produced, so the token itself is handled there and not here.
        return beforeState
                .visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(), isState.getNode(), getNode()))
                .visitWhen(symbol);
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
     * Returns the three nodes in push order, bottom to top: [expression, Is, Null].
     */
    public List<Object> stack() {
        var isState = getPrev();
        var exprState = isState.getPrev();

        return Arrays.asList(exprState.getNode(), isState.getNode(), getNode());
    }
}
