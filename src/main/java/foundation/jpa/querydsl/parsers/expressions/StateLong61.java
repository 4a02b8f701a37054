/*
 * Holds a long literal and, on each accepted lookahead, reduces it to an object through the
 * factory's is method and replays the lookahead on the state that prev returns. StateLt3 creates
 * this state when a long follows its < token. The accepted lookaheads are the arithmetic
 * operators, %, dot, closing parenthesis and and/or. Unlike StateLong4 it has no comparison, is,
 * not, in or ~ methods, so after x < 5 a further comparison is not among the tokens handled here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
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

// Each lookahead reduces the long literal to an object and passes the symbol on to the resulting state.
public class StateLong61 extends StackState<Long, State> {

    /**
     * prev is the state that created this one, such as StateLt3, and it is the one that receives
     * the reduced object.
     */
    public StateLong61(final SelectRules factory, final Long node, final State prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction happens before the replay, so the token meets a state holding an object rather
     * than the raw Long.
     */
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    public State visitOr(final Or symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    public State visitAnd(final And symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    public State visitStar(final Star symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
    }

    public State visitDot(final Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Reports only the literal, as a fixed-size one-element list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
