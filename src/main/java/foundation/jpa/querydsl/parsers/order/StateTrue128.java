/*
 * Turns a True node into an Object through OrderRules.is when the lookahead is one of Equal,
 * ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual, Or, And, Plus, Minus, Star, Sl, Dot,
 * Else, When or the "%"-named Token. Every override follows one pattern: build the Object, hand it
 * to prev.visitObject, then re-dispatch the lookahead to the state returned. Among the True states
 * in these files it is the only one reacting to Else and When. It overrides neither End, Comma,
 * RPar nor the "asc", "desc" and "nulls" Tokens, so those go to the inherited handling.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Like the other True states its prev is a plain State, so one getPrev step reaches the state that
 * receives the Object.
 */
public class StateTrue128 extends StackState<
         True,  State
>
{
    public StateTrue128(
            OrderRules fct,
            True n,
            State prev
    ) {
        super(fct,n,prev);
    }


    /**
     * With [..., S, true] and "=" next, is(true) gives obj, S.visitObject(obj) returns S2, and
     * S2.visitEqual receives the "=". This order puts the Equal after the Object on the stack, not
     * after the True.
     */
    public State visitEqual(Equal symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitEqual(symbol)
        ;
    }

    public State visitExclEqual(ExclEqual symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitExclEqual(symbol)
        ;
    }

    /**
     * Is and Not reduce the same way, so each reaches the state below only once the True has
     * already been replaced by its Object.
     */
    public State visitIs(Is symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitIs(symbol)
        ;
    }

    public State visitNot(Not symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitNot(symbol)
        ;
    }

    public State visitIn(In symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitIn(symbol)
        ;
    }

    public State visitTilda(Tilda symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitTilda(symbol)
        ;
    }

    public State visitGt(Gt symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitGt(symbol)
        ;
    }

    public State visitLt(Lt symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitLt(symbol)
        ;
    }

    public State visitGtEqual(GtEqual symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitGtEqual(symbol)
        ;
    }

    public State visitLtEqual(LtEqual symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitLtEqual(symbol)
        ;
    }

    /**
     * Else reduces the True before the Else is read, so the value built up to here is complete as
     * an Object when the state below handles the Else.
     */
    public State visitElse(Else symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitElse(symbol)
        ;
    }

    /**
     * When comes from foundation.jpa.querydsl.parsers rather than the common symbols package, but
     * it is reduced against and re-dispatched exactly like the other lookaheads.
     */
    public State visitWhen(When symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitWhen(symbol)
        ;
    }

    /**
     * Or and And reduce too, so in this state the True becomes an Object before a logical symbol
     * is passed on.
     */
    public State visitOr(Or symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitOr(symbol)
        ;
    }

    public State visitAnd(And symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitAnd(symbol)
        ;
    }

    /**
     * Arithmetic lookaheads (Plus, Minus, Star, Sl and the "%" Token) take the same path, leaving
     * the Object in front of the operator for the next state.
     */
    public State visitPlus(Plus symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitPlus(symbol)
        ;
    }

    public State visitMinus(Minus symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitMinus(symbol)
        ;
    }

    public State visitStar(Star symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitStar(symbol)
        ;
    }

    public State visitSl(Sl symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitSl(symbol)
        ;
    }

    public State visitToken$$$$$(@Named("%") Token symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitToken$$$$$(symbol)
        ;
    }

    /**
     * Dot is reduced against as well, so a Dot after true applies to the Object built by is.
     */
    public State visitDot(Dot symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitDot(symbol)
        ;
    }
    /**
     * A single node.
     */
    public List<Object> stack() {
        // Returns only the True node; the rest of the stack is reachable solely through getPrev.
        return Arrays.asList(getNode());
    }
}
