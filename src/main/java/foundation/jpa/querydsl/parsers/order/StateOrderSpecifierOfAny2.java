/*
 * Parser state for an order specifier that follows a comma, with an already built list of
 * specifiers beneath that comma. On a comma or the end of input it pops all three levels, combines
 * the list, the comma and this specifier through NonEmpty.Rules.is, and hands the result to the
 * state under the list before replaying the lookahead on the returned state. A token named nulls
 * is shifted instead of reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Nested bounds make getPrev() return the comma state and its getPrev() the list state, so the
 * three-level walk below needs no casts.
 */
public class StateOrderSpecifierOfAny2 extends StackState<OrderSpecifier<?>, StackState<Comma, StackState<List<OrderSpecifier<?>>, ? extends State>>> {

    public StateOrderSpecifierOfAny2(OrderRules factory, OrderSpecifier<?> node, StackState<Comma, StackState<List<OrderSpecifier<?>>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: for input a, b followed by End, r2 holds the list built from a, r1 holds the comma
     * and this node is b; prev2, the state under the list, receives the combined list.
     */
    @Override
    public State visitEnd(End end) throws UnexpectedInputException {
        final StackState<Comma, StackState<List<OrderSpecifier<?>>, ? extends State>> r1 = getPrev();
        final StackState<List<OrderSpecifier<?>>, ? extends State> r2 = r1.getPrev();
        final State prev2 = r2.getPrev();
        return prev2.visitCommaSeparatedNonEmptyListOfOrderSpecifierOfAny(
                NonEmpty.Rules.is(r2.getNode(), r1.getNode(), getNode())
        ).visitEnd(end);
    }

    /**
     * Same reduction as visitEnd, only with the Comma replayed, so another specifier can follow;
     * the two bodies must be kept in step.
     */
    @Override
    public State visitComma(Comma comma) throws UnexpectedInputException {
        final StackState<Comma, StackState<List<OrderSpecifier<?>>, ? extends State>> r1 = getPrev();
        final StackState<List<OrderSpecifier<?>>, ? extends State> r2 = r1.getPrev();
        final State prev2 = r2.getPrev();
        return prev2.visitCommaSeparatedNonEmptyListOfOrderSpecifierOfAny(
                NonEmpty.Rules.is(r2.getNode(), r1.getNode(), getNode())
        ).visitComma(comma);
    }

    /**
     * A nulls token is shifted on top of this specifier rather than triggering a reduction.
     */
    @Override
    public State visitToken(@Named("nulls") Token o) {
        return new StateToken1(getFactory(), o, this);
    }

    /**
     * Bottom to top: the earlier list, the comma, then this specifier.
     */
    public List<Object> stack() {
        final StackState<Comma, StackState<List<OrderSpecifier<?>>, ? extends State>> r1 = getPrev();
        final StackState<List<OrderSpecifier<?>>, ? extends State> r2 = r1.getPrev();
        return Arrays.asList(r2.getNode(), r1.getNode(), getNode());
    }
}
