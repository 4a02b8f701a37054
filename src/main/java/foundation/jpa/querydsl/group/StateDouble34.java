/*
 * Parser state for a Double on the stack where the only accepted follow-ups are ')', '.' and ','.
 * Each of these reduces the Double to an Object through the factory's is method, pushes it onto
 * the state below, and replays the symbol there. Unlike StateDouble16, it also reduces on a comma.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble34 extends StackState<Double, State> {

    public StateDouble34(GroupFactory factory, Double node, State
            prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitRPar(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitDot(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(
                getFactory().is(getNode())
        ).visitComma(symbol);
    }

    /**
     * Returns just the Double, since this state covers one stack entry.
     */
    public List<Object> stack() {
        return Arrays.asList(
                getNode()
        );
    }

}
