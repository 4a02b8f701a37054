/*
 * Reduces a True node into an Object via OrderRules.is when the lookahead is End, Or, And, Comma,
 * Plus, Minus, Star, Sl, Dot, or a Token named "asc", "desc", "nulls" or "%". Unlike StateTrue1 it
 * overrides no comparison symbols such as Equal, Is, In or Tilda, so a True directly before one of
 * those is left to the inherited handling. Each override calls is first, passes the Object to
 * prev.visitObject, then re-dispatches the untouched lookahead to the state that returns.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateTrue12 extends StackState<
        True,  State
>
{
    public StateTrue12(
            OrderRules fct,
            True n,
            State prev
    ) {
        super(fct,n,prev);
    }


    /**
     * For input that ends right after true, the sequence is is(true), then
     * prev.visitObject(result), then visitEnd on the returned state; that last state decides
     * whether the input may end there.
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
     * "asc" and "desc" both reduce here, so the Object reaches the state below before either Token
     * is examined.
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

    /**
     * The "nulls" Token also reduces the True first; the Token is then handled by a state that
     * already holds the Object produced by is.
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
     * Comma reduces too, so the value before the comma is the Object from is rather than the True
     * itself.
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
     * Plus, Minus, Star, Sl and the "%" Token all reduce True the same way. The state below
     * therefore sees the Object, not the bare True, in front of the operator.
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
     * Dot also reduces first, so a Dot after true is applied to the Object the rules produced.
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
    public List<Object> stack() {
        // Only the True node; the state below is reached through getPrev, not through this list.
        return Arrays.asList(getNode());
    }
}
