/*
 * Identifier state with the narrowest set of lookaheads in this group: only ')', '.' and ','
 * reduce it. Each does so by passing the factory's is result for the identifier to
 * prev.visitObject and replaying the symbol. '(' shifts to StateLPar23, and this class handles no
 * arithmetic, comparison or logical operator.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier41 extends StackState<Identifier, State> {
    public StateIdentifier41(QueryFactory factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitDot(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitComma(symbol);
    }

    /**
     * The identifier stays below StateLPar23 as its prev rather than being reduced.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar23(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }
}
