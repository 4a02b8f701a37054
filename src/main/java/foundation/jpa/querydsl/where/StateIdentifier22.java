/*
 * Identifier state whose lookaheads are the arithmetic operators, '%', '.', ',' and ')'. Each of
 * these reduces the identifier through the factory's is method into prev.visitObject and then
 * replays the symbol on the returned state. Unlike StateIdentifier2, this class has no handlers
 * for comparisons, 'is', 'in', 'not' or the logical operators, and a following '(' shifts to
 * StateLPar19.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier22 extends StackState<Identifier, State> {
    public StateIdentifier22(QueryFactory factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitDot(symbol);
    }

    /**
     * Comma is the lookahead this state has beyond StateIdentifier26 and StateIdentifier9. It
     * reduces the same way, so the identifier is completed as an Object before the comma reaches
     * the state below.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitComma(symbol);
    }

    /**
     * The identifier is kept as prev of StateLPar19 instead of being reduced.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar19(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }
}
