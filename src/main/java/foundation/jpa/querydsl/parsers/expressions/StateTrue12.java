/*
 * Parser state that holds one True literal and, on any lookahead listed here, reduces it with the
 * factory's is method before passing the lookahead on. The converted object goes to the previous
 * state's visitObject, which yields the state that actually handles the symbol. End and a token
 * named "as" are among the accepted lookaheads, so this reduction also runs when input stops right
 * after the literal.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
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

public class StateTrue12 extends StackState<True, State> {
    public StateTrue12(SelectRules factory,
        True node,
        State prev)
    {
        super(factory, node, prev);
    }

    public State visitEnd(End symbol)
        throws UnexpectedInputException
    {
        State prev;
        // At end of input the reduction still runs first, so prev receives the converted object
        // before End is processed. The returned state, not this one, decides whether input may
        // stop here.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    public State visitToken(@Named("as") Token symbol)
        throws UnexpectedInputException
    {
        State prev;
        // The token named "as" follows the same reduce-then-forward order. The Token instance
        // itself is passed on untouched.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitToken(symbol);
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
        // visitToken$ takes the token named "%". As in every handler here, is(getNode()) is called
        // once for each incoming symbol, just before the symbol is forwarded.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitToken$(symbol);
    }

    public State visitDot(Dot symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    public List<Object> stack() {
        // Exactly one entry, the True node, is reported as this state's stack content.
        return Arrays.asList(new Object[]{getNode()});
    }
}
