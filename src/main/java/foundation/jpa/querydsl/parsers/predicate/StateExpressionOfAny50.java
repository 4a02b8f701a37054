/*
 * Parser state for an expression that follows a comma-separated expression list and a `,`. It
 * never shifts. On `)` or `,` it combines the list, comma and expression into one list with
 * NonEmpty.Rules.is, delivers that list to the state beneath the list entry, and then replays the
 * same lookahead symbol on the state the delivery returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * State with an expression on top of the stack following an expression list and `,`.
 * On `,` or `)` the list is reduced by {@link NonEmpty.Rules#is}.
 */
public class StateExpressionOfAny50 extends StackState<Expression<?>, StackState<Comma, StackState<
        List<Expression<?>>, ? extends State>>> {
    public StateExpressionOfAny50(QueryRules factory, Expression<?> node, StackState<Comma, StackState<
            List<Expression<?>>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final StackState<Comma, StackState<List<Expression<?>>, ? extends State>> prev = getPrev();
        final StackState<List<Expression<?>>, ? extends State> left = prev.getPrev();
        // Parsing resumes at the state below the list. The three entries above it are left behind,
        // because nothing but pprev is used after this point.
        final State pprev = left.getPrev();
        // Reduce first, consume afterwards: the `)` is not handled here but re-offered to the
        // state reached by the goto. For example, [list, `,`, b] followed by `)` becomes [newList]
        // followed by `)`.
        return pprev.visitCommaSeparatedNonEmptyListOfExpressionOfAny(NonEmpty.Rules.is(
                left.getNode(), prev.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final StackState<Comma, StackState<List<Expression<?>>, ? extends State>> prev = getPrev();
        final StackState<List<Expression<?>>, ? extends State> left = prev.getPrev();
        final State pprev = left.getPrev();
        // Same reduction as for `)`. The comma is then re-offered so the combined list can accept
        // another element.
        return pprev.visitCommaSeparatedNonEmptyListOfExpressionOfAny(NonEmpty.Rules.is(
                left.getNode(), prev.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Bottom-first node values: [list, `,`, expression].
     */
    public List<Object> stack() {
        final StackState<Comma, StackState<List<Expression<?>>, ? extends State>> prev = getPrev();
        final StackState<List<Expression<?>>, ? extends State> left = prev.getPrev();
        return Arrays.asList(left.getNode(), prev.getNode(), getNode());
    }
}
