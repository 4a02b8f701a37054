/*
 * Parser state holding a True literal where comparison lookaheads and When may follow, along with
 * Or, And, arithmetic symbols, the token named "%" and Dot. Whichever of these arrives, the
 * literal is converted with the factory's is method and the object goes into the previous state
 * through visitObject. The unchanged symbol is then replayed on the state that call returns. No
 * handler here consumes a symbol itself.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateTrue2 extends StackState<True, State> {
    public StateTrue2(SelectRules factory,
        True node,
        State prev)
    {
        // Nothing is built here; the node stays unconverted until a lookahead forces the
        // reduction.
        super(factory, node, prev);
    }

    public State visitEqual(Equal symbol)
        throws UnexpectedInputException
    {
        State prev;
        // Worked case for Equal: is(getNode()) yields X, prev.visitObject(X) yields S, and
        // S.visitEqual(symbol) is returned. An exception from any of the three calls propagates to
        // the caller.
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
        // visitIn keeps the same order. Calling visitIn on prev instead of on the returned state
        // would leave the converted object out.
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

    public State visitWhen(When symbol)
        throws UnexpectedInputException
    {
        State prev;
        // When is accepted as a lookahead too, and the literal is reduced before the keyword is
        // forwarded.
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
        // The "%" token arrives through visitToken$, whose @Named value tells it apart from other
        // Token handlers.
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitToken$(symbol);
    }

    public State visitDot(Dot symbol)
        throws UnexpectedInputException
    {
        State prev;
        return (prev = getPrev()).visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    public List<Object> stack() {
        // One entry only, since this state holds just the True node.
        return Arrays.asList(new Object[]{getNode()});
    }
}
