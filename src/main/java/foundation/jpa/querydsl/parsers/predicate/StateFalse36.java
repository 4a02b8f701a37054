/*
 * Parser state after a False literal with overrides only for When, Or, And, Plus, Minus, Star, Sl,
 * the "%" token and Dot. No comparison, Then, Else or closing symbol is replayed from here. Each
 * override wraps the literal with the factory's is, gives it to the previous state via visitObject
 * and replays the same symbol on the state returned.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces the False literal to an expression on the previous state, then replays the lookahead symbol.
public class StateFalse36 extends StackState<False, State> {
    /**
     * Holds the literal and the state to resume when any of the listed lookaheads arrives.
     */
    public StateFalse36(final QueryRules factory, final False node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Trace for false when ...: When arrives, is(false) is pushed on prev, and the returned
        // state receives When with the literal already reduced to an expression.
        return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Logical and arithmetic symbols reduce in the same way, and their precedence is resolved
        // by the states after visitObject.
        return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // The "%" token follows the same reduce-then-replay path through visitToken.
        return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(final Dot symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * The stack view is just the False node, in a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
