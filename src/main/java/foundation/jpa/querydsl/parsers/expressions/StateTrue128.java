/*
 * Parser state for a True literal where comparison and case lookaheads may follow. Its handlers
 * cover Equal, ExclEqual, Is, Not, In, Tilda, the Gt/Lt family, Else, When, Or, And, arithmetic
 * symbols, the token named "%" and Dot. Each handler converts the literal with the factory's is
 * method and hands the object to the previous state's visitObject. It then forwards the unchanged
 * lookahead to the state that call returns. The chain is linked only backwards through prev, so
 * one reduction involves exactly one step back before the symbol moves on.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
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

public class StateTrue128 extends StackState<True, State> {
    public StateTrue128(SelectRules factory,
        True node,
        State prev)
    {
        // Construction only records factory, node and prev in the base class. No conversion
        // happens until a handler runs.
        super(factory, node, prev);
    }

    public State visitEqual(Equal symbol)
        throws UnexpectedInputException
    {
        State prev;
        // Worked case for Equal: is(getNode()) turns the node into object X, prev.visitObject(X)
        // returns state S, and S.visitEqual(symbol) produces the next state. This method returns
        // S's answer directly.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitEqual(symbol);
    }

    public State visitExclEqual(ExclEqual symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    public State visitIs(Is symbol)
        throws UnexpectedInputException
    {
        State prev;
        // visitIs and visitNot follow the same three-step chain. None of the handlers here
        // consumes the lookahead itself.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitIs(symbol);
    }

    public State visitNot(Not symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitNot(symbol);
    }

    public State visitIn(In symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitIn(symbol);
    }

    public State visitTilda(Tilda symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitTilda(symbol);
    }

    public State visitGt(Gt symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitGt(symbol);
    }

    public State visitLt(Lt symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitLt(symbol);
    }

    public State visitGtEqual(GtEqual symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    public State visitLtEqual(LtEqual symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    public State visitElse(Else symbol)
        throws UnexpectedInputException
    {
        State prev;
        // Else and When are accepted here as well, so the literal is converted before either
        // keyword moves on to the returned state.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitElse(symbol);
    }

    public State visitWhen(When symbol)
        throws UnexpectedInputException
    {
        State prev;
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
        // After the reduction, visitSl, like the other operator handlers, passes its symbol along
        // exactly as received.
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
        // Arrays.asList wraps the one-element array, so the reported list always has size one.
        return Arrays.asList(new Object[]{getNode()});
    }
}
