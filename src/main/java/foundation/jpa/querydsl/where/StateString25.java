/*
 * Parser stack state for a string value after which a closing parenthesis, but not the end of
 * input, can follow. StateTilda2 and StateToken7 push this state. Each overridden symbol triggers
 * a reduce. The string is passed through the factory's is method, and the result goes to the
 * previous state's visitObject. The same lookahead symbol is then replayed on the state that call
 * returns. The new state takes this state's prev as its own prev, so this string state drops out
 * of the chain once any follower arrives.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

/**
 * The node is the string, and prev is the state that shifted it, so every reduce below lands on
 * that state's visitObject transition.
 */
public class StateString25 extends StackState<String, State> {
    public StateString25(QueryFactory factory, String node, State prev) {
        super(factory, node, prev);
    }

    @Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Example: if prev is a StateTilda2, visitObject returns a new StateObject25 whose prev is
        // that StateTilda2. visitRPar is then called on the StateObject25, not on this state.
        State prev = getPrev();
        return (
            prev.visitObject(getFactory().is(getNode()))
            .visitRPar(symbol)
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
     * The Named annotation tags this Token parameter as "%". The body reduces and forwards the
     * token in the same way as the other operator symbols.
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
     * Returns the one symbol this state contributes to the parse stack, which is the string
     * itself. Lower entries are reached through prev.
     */
    public List<Object> stack() {
        return Arrays.asList(
            getNode()
        );
    }
}
