/*
 * Parser state that holds a Null symbol above a Not symbol above an Expression, and reduces that
 * triple when the lookahead is When, Or or And. Each handler finds the Not and expression states
 * by following prev links. It calls the factory's is rule with the expression, Not and Null nodes,
 * in that order. It feeds the resulting relational expression to the state beneath the expression
 * and forwards the untouched lookahead to the state that comes back.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull4 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {
    public StateNull4(QueryRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // The cast-free chain relies on the generic type: the previous entry is known to hold a
        // Not, and the one before it an Expression.
        var notState = getPrev();
        var exprState = notState.getPrev();
        var beforeState = exprState.getPrev();

        // The Not node fills the same middle argument slot that an Is node fills in the sibling
        // states. The lookahead is replayed only after the goto.
        return beforeState
                .visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(), notState.getNode(), getNode()))
                .visitWhen(symbol);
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
     * Lists the nodes bottom to top, for example [expression, Not, Null]; the state below the
     * expression is left out.
     */
    public List<Object> stack() {
        var notState = getPrev();
        var exprState = notState.getPrev();

        return Arrays.asList(exprState.getNode(), notState.getNode(), getNode());
    }
}
