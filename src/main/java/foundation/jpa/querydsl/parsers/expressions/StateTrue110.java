/*
 * Parser state holding one True literal on top of the parse stack, linked to the state beneath it
 * through prev. When one of the lookaheads listed here arrives, it reduces first: the factory's is
 * method converts the literal, the previous state's visitObject takes the result, and the same
 * symbol goes on to whatever state that call returns. stack() reports the one value this state
 * holds.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateTrue110 extends StackState<True, State> {
    public StateTrue110(SelectRules factory,
        True node,
        State prev)
    {
        // The base class keeps factory, node and prev, and getFactory, getNode and getPrev read
        // them back. Nothing is converted until a lookahead arrives.
        super(factory, node, prev);
    }

    public State visitRPar(RPar symbol)
        throws UnexpectedInputException
    {
        State prev;
        // The closing parenthesis is not consumed here. Because of the reduction, it must go to
        // the state returned by visitObject and not to this one. Sending it straight to prev would
        // bypass the converted object.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitRPar(symbol);
    }

    public State visitOr(Or symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    public State visitAnd(And symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    public State visitComma(Comma symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    public State visitPlus(Plus symbol)
        throws UnexpectedInputException
    {
        State prev;
        // Worked case for Plus: is(getNode()) gives object X, prev.visitObject(X) gives state S,
        // and S.visitPlus(symbol) is returned as is. An UnexpectedInputException from any step
        // propagates unchanged.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    public State visitMinus(Minus symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    public State visitStar(Star symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    public State visitSl(Sl symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    public State visitToken$(@Named("%") Token symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitToken$(symbol);
    }

    public State visitDot(Dot symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    public List<Object> stack() {
        // Exactly one element, matching the single True node this state holds.
        return Arrays.asList(new Object[]{getNode()});
    }
}
