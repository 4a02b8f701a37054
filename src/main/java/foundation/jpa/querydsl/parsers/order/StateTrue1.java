/*
 * Reduces a True node sitting directly on an arbitrary State into an Object. The lookaheads that
 * trigger this are Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual, End, Or, And,
 * Plus, Minus, Star, Sl, Dot, Comma, and Tokens named "asc", "desc", "nulls" or "%". Each one
 * calls OrderRules.is on the True node, gives the result to the state below through visitObject,
 * and re-dispatches the lookahead to the state that returns. Lookaheads not overridden here fall
 * to the inherited handling.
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
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments make this state's node a True and let its prev be any State, so a reduction
 * needs only one getPrev step.
 */
public class StateTrue1 extends StackState<
        True,  State
>
{
    public StateTrue1(
            OrderRules fct,
            True n,
            State prev
    ) {
        super(fct,n,prev);
    }


    /**
     * The reduction happens before the Equal is consumed. With stack [..., S, true] and "=" next,
     * is(true) yields an Object and S.visitObject(obj) returns the next state, which then receives
     * the same Equal. Skipping the re-dispatch would drop the symbol from the input.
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
     * At End the True is still turned into an Object first, so the state below receives the
     * finished value as that Object rather than as a bare True.
     */
    public State visitEnd(End symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitEnd(symbol)
        ;
    }

    /**
     * A Token named "asc" ends the True operand the same way an operator does; only the Object
     * reduction precedes it.
     */
    public State visitToken$$$(@Named("asc") Token symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitToken$$$(symbol)
        ;
    }

    public State visitToken$$$$(@Named("desc") Token symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitToken$$$$(symbol)
        ;
    }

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
     * The "nulls" Token gets the same treatment: True becomes an Object first, then the Token is
     * re-offered unchanged.
     */
    public State visitToken(@Named("nulls") Token symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitToken(symbol)
        ;
    }

    /**
     * Comma triggers the same reduction, so the True before a comma is an Object by the time the
     * comma reaches the state below.
     */
    public State visitComma(Comma symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitComma(symbol)
        ;
    }
    /**
     * A single node.
     */
    public List<Object> stack() {
        // Only the True node is listed; nodes of earlier states belong to those states' own
        // stack() lists.
        return Arrays.asList(getNode());
    }
}
