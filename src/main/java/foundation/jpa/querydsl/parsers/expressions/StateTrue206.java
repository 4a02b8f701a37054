/*
 * Parser state holding a True literal where Else, When, Or, And, arithmetic symbols, the token
 * named "%" or Dot may follow. Each of these lookaheads triggers the same reduction: the factory's
 * is method converts the node and the previous state's visitObject takes the result. The symbol is
 * then dispatched to the state that call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateTrue206 extends StackState<True, State> {
    public StateTrue206(SelectRules factory,
        True node,
        State prev)
    {
        super(factory, node, prev);
    }

    public State visitElse(Else symbol)
        throws UnexpectedInputException
    {
        State prev;
        // For Else, the reduction completes before the keyword moves on, so the state answering
        // visitElse already has prev's update behind it.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitElse(symbol);
    }

    public State visitWhen(When symbol)
        throws UnexpectedInputException
    {
        State prev;
        // When follows the same chain. None of the handlers here consumes a lookahead itself.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitWhen(symbol);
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

    public State visitPlus(Plus symbol)
        throws UnexpectedInputException
    {
        State prev;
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
        // Dot is also a reduction trigger. This method returns the state produced by the returned
        // state's visitDot.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    public List<Object> stack() {
        // Reports the True node as the only item this state contributes to the stack.
        return Arrays.asList(new Object[]{getNode()});
    }
}
