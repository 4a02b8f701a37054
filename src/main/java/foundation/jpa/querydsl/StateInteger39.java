package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Narrowest Integer state here: only RPar, Dot and Comma trigger the reduction through
 * getFactory().is. Every other symbol uses the inherited handling.
 */
public class StateInteger39 extends StackState<java.lang.Integer, State> {

    public StateInteger39(QueryFactory factory, java.lang.Integer node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    /**
     * One-element list of this Integer only.
     */
    public List<Object> stack() {
        State prev = getPrev();
        return Arrays.asList(getNode());
    }

}
