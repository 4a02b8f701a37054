package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Narrowest Long state here: only RPar, Dot and Comma trigger the reduction through
 * getFactory().is. Every other symbol uses the inherited handling.
 */
public class StateLong39 extends StackState<java.lang.Long, State> {

    /**
     * prev is the state that shifted the number.
     */
    public StateLong39(QueryFactory factory, java.lang.Long node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Only these three symbols wrap the Long and replay themselves on the state that prev returns.
     */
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

    /**
     * Comma ends the number the same way RPar does.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    /**
     * One-element list of this Long only.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
