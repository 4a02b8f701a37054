/*
 * Parser state holding a Long that was just read, at a point where many continuations are still
 * open. Every handled token triggers the same reduction: the node goes through the factory's is
 * method, the previous state takes the result through visitObject, and the token is replayed on
 * the state that call returns, so this state never shifts. The handled set covers comparisons,
 * arithmetic, Dot, Or, And, Comma, End and the asc, desc, nulls and % tokens; any other token gets
 * the inherited behavior.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLong1 extends StackState<Long, State> {
    /**
     * prev is the state underneath, and every handled token hands the reduced node to it, so it
     * must not be null once a handled token arrives.
     */
    public StateLong1(OrderRules factory, Long node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: holding 5L with Equal as lookahead, the previous state receives is(5L) through
     * visitObject, and the state it returns then receives the same Equal token.
     */
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    /**
     * End is reduced like any other token, so ending the input after a Long still goes through the
     * previous state's visitObject before the returned state sees End.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$$$(symbol);
    }

    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$$$$(symbol);
    }

    /**
     * Unlike the expression states, Or is not shifted here; the Long is reduced first, and the
     * returned state decides what Or does.
     */
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    /**
     * The % token has its own overload name, so it is replayed by that exact name rather than
     * through visitToken.
     */
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * The nulls token is taken by the plain visitToken overload.
     */
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol);
    }


    /**
     * The list has one element because this state holds exactly one symbol, the Long.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
