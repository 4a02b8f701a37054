/*
 * State for an Identifier whose reducing lookaheads are RPar, Or, And, Plus, Minus, Star, Sl, the
 * "%" token and Dot. Unlike StateIdentifier13 it has no Comma entry, so a comma after this
 * identifier falls to the inherited visitComma. Every reduction follows one pattern:
 * getFactory().is(getNode()) builds an object, prev.visitObject pushes it and returns the next
 * state, and that state receives the original lookahead. LPar shifts into StateLPar40 and keeps
 * this state as prev.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier17 extends StackState<Identifier, State> {
    public StateIdentifier17(GroupFactory factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    /**
     * Or and And end the identifier operand before the logical operator is processed. The reduced
     * object reaches prev first, and the operator is then replayed on the state prev returns.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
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
     * Returns a new state instead of reducing, so the identifier stays under the parenthesis.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar40(getFactory(), symbol, this);
    }

    /**
     * Returns the identifier alone; states below report their own nodes.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
