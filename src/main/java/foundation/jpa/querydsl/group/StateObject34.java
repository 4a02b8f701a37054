/*
 * Parser stack entry for an Object that opens a comma-separated list. If a ')' or Comma follows,
 * the entry wraps the node with NonEmpty.Rules.is into a one-element non-empty list, hands the
 * list to the state below and forwards the symbol to the returned state. A Dot is shifted to
 * StateDot5 instead.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateObject34 extends StackState<Object, State> {

    public StateObject34(GroupFactory factory, Object node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The list is built before the ')' is forwarded, so even a single object yields a non-empty
     * list.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(getNode()))
          .visitRPar(symbol);
    }

    /**
     * A Comma also closes the first element, and the list state returned by prev then shifts this
     * comma.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(getNode()))
          .visitComma(symbol);
    }


    @Override
    public State visitDot(Dot symbol) {
        return new StateDot5(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
    
}
