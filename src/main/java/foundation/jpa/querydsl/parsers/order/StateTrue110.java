/*
 * Reduces a True node to an Object through OrderRules.is, in the same way as the other True
 * states, but only for a narrower set of lookaheads. These are RPar, Or, And, Comma, Plus, Minus,
 * Star, Sl, Dot and the "%"-named Token. End, the comparison symbols and the "asc", "desc" and
 * "nulls" Tokens are not overridden here, so after True in this state they fall to the inherited
 * handling.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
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

public class StateTrue110 extends StackState<
        True,  State
>
{
    public StateTrue110(
            OrderRules fct,
            True n,
            State prev
    ) {
        super(fct,n,prev);
    }


    /**
     * Among the True states in these files only this one overrides RPar. With stack [..., S, true]
     * and ")" next, S.visitObject(is(true)) runs first and the ")" is then offered to its result.
     */
    public State visitRPar(RPar symbol)
            throws UnexpectedInputException
    {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(
                getNode()))
                .visitRPar(symbol)
        ;
    }

    /**
     * Or and And reduce too, so the logical symbol is handled by the state below only after the
     * True has become an Object.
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
     * Comma reduces the True before the comma reaches the state below, so the comma follows an
     * Object rather than a bare True.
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
     * Plus, like the other arithmetic lookaheads overridden here, follows the same order: build
     * the Object, push it via visitObject, then re-dispatch.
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
        // Returns just the True node, because prev is not part of this state's own frame.
        return Arrays.asList(getNode());
    }
}
