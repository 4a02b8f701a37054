/*
 * Parser stack state for a string value that can be the last symbol of the input, because it
 * handles End; StateTilda1 and StateToken3 push it. Every override reduces. The factory's is
 * method converts the string, and the previous state's visitObject pushes the resulting object in
 * the string's place. The lookahead symbol is then delivered again to that new state. The choice
 * of next state is made by prev's visitObject, not here, so one class serves both predecessors.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString9 extends StackState<String, State> {
    public StateString9(QueryFactory factory, String node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: the input ends right after a string, and prev is a StateTilda1. visitObject builds
     * a StateObject9 over that StateTilda1, and visitEnd is then called on the StateObject9.
     */
    @Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
        // Prev is fetched first because this state is not linked into the new chain. The next
        // state can only come from prev's own transition.
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitEnd(symbol)
        );
    }

    @Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitOr(symbol)
        );
    }

    @Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitAnd(symbol)
        );
    }

    @Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitPlus(symbol)
        );
    }

    @Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitMinus(symbol)
        );
    }

    @Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitStar(symbol)
        );
    }

    @Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitSl(symbol)
        );
    }

    /**
     * The "%"-tagged token is not consumed here. It is passed on unchanged after the string has
     * been reduced to an object.
     */
    @Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitToken(symbol)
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

    /**
     * Only the string itself; entries beneath it are reached through prev.
     */
    public List<Object> stack() {
        return Arrays.asList(
            getNode()
        );
    }
}
