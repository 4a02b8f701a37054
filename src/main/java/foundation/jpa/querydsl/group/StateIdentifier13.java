/*
 * State for an Identifier that reduces on RPar where StateIdentifier1 reduces on End. Its other
 * reducing lookaheads are Plus, Minus, Star, Sl, the "%" token, Dot and Comma. Each reduction
 * wraps the identifier with getFactory().is, gives the result to prev.visitObject, and replays the
 * lookahead on whatever state prev returns, so the symbol is checked again in the new context
 * rather than dropped. LPar shifts into StateLPar36, with this state as its prev.
 */
package foundation.jpa.querydsl.group;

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

public class StateIdentifier13 extends StackState<Identifier, State> {
    public StateIdentifier13(GroupFactory factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The RPar is forwarded, not matched here. The state reached after prev accepts the object
     * decides how the RPar is handled.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * A comma also ends the identifier as a value: the reduction runs first, so the object is on
     * the stack before the comma is processed.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar36(getFactory(), symbol, this);
    }

    /**
     * Single-element list with the identifier held by this state.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
