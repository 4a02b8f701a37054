/*
 * Parser state holding Null over Is over Expression that reduces when the lookahead is Then, Or or
 * And. Each handler walks two prev links to the Is and expression entries and a third to the state
 * underneath. It builds a relational expression through the factory's is rule from the three
 * nodes. It passes that value to the lower state, then replays the lookahead on the state
 * returned.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull9 extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {
    public StateNull9(QueryRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // The triple is popped only logically. Later steps resume from the state beneath the
        // expression and never revisit these entries.
        var isState = getPrev();
        var exprState = isState.getPrev();
        var beforeState = exprState.getPrev();

        // The reduction completes before the Then token is handled, so the token reaches the state
        // that follows the relational expression.
        return beforeState
                .visitRelationalExpressionOfAny(getFactory().is(exprState.getNode(), isState.getNode(), getNode()))
                .visitThen(symbol);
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
     * Returns [expression, Is, Null], in the order the entries were pushed.
     */
    public List<Object> stack() {
        var isState = getPrev();
        var exprState = isState.getPrev();

        return Arrays.asList(exprState.getNode(), isState.getNode(), getNode());
    }
}
