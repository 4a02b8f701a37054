/*
 * Parser state holding a single order specifier directly above its predecessor. On a comma or the
 * end of input it reduces that specifier to a one-element non-empty list and replays the same
 * lookahead on the resulting state; a token named nulls is shifted instead.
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

public class StateOrderSpecifierOfAny1 extends StackState<OrderSpecifier<?>, State> {

    public StateOrderSpecifierOfAny1(OrderRules factory, OrderSpecifier<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Reduce then goto: the list from NonEmpty.Rules.is goes to the predecessor's list goto, and
     * End is passed again to the returned state because a reduction consumes no input.
     */
    @Override
    public State visitEnd(End end) throws UnexpectedInputException {
        return getPrev().visitCommaSeparatedNonEmptyListOfOrderSpecifierOfAny(NonEmpty.Rules.is(getNode()))
                .visitEnd(end);
    }

    /**
     * Same reduction as visitEnd with the Comma replayed, so the parse can go on to the next
     * specifier.
     */
    @Override
    public State visitComma(Comma comma) throws UnexpectedInputException {
        return getPrev().visitCommaSeparatedNonEmptyListOfOrderSpecifierOfAny(NonEmpty.Rules.is(getNode()))
                .visitComma(comma);
    }

    /**
     * A token named nulls is shifted, keeping this specifier on the stack beneath it.
     */
    @Override
    public State visitToken(@Named("nulls") Token o) {
        return new StateToken1(getFactory(), o, this);
    }

    /**
     * Only one value is on the stack.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
