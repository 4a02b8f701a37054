/*
 * Parser stack state for a string value that has overrides for only three followers: ')', '.' and
 * ','. Each override turns the string into an object through the factory's is method and gives it
 * to the previous state's visitObject. It then forwards the same symbol to the state that call
 * returns.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString39 extends StackState<String, State> {
    public StateString39(QueryFactory factory, String node, State prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitRPar(symbol)
        );
    }

    @Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitDot(symbol)
        );
    }

    @Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitComma(symbol)
        );
    }

    /**
     * Single-element stack view, holding only the string node.
     */
    public List<Object> stack() {
        return Arrays.asList(
            getNode()
        );
    }
}
