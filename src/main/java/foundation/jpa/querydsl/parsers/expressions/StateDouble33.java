/*
 * Parser state with a Double literal on top of the stack. When one of the listed operator or
 * delimiter tokens arrives as lookahead, it reduces the literal to a generic Object and then
 * replays the token. Every overridden visit method follows the same two-step chain: wrap the
 * Double with the factory's is method and hand it to the previous state through visitObject, then
 * send the original symbol to whatever state that call returns. The stack is a linked chain of
 * states joined through getPrev, and this state contributes only its own node. Tokens not
 * overridden here go to the inherited methods.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The lookaheads accepted here are the comparison tokens, In, Is, Not, Tilda, Then, Or, And, the
 * arithmetic tokens, Sl, the token named "%" and Dot. Sibling Double states accept different sets.
 */
public class StateDouble33 extends StackState<Double, State> {

    /**
     * Passes the factory, the Double and the state beneath it to StackState; the visit methods
     * read them back through getFactory, getNode and getPrev.
     */
    public StateDouble33(SelectRules factory, Double node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Order matters: the wrapped Object must reach the previous state first, because the state
        // returned by that call, not prev itself, is the one that handles Equal. Example: with
        // node 2.5 and lookahead Equal, prev.visitObject(is(2.5)) yields a new state, and
        // visitEqual(symbol) is dispatched to it.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        // Same reduce-then-replay as for Equal; the ExclEqual token is not consumed here, only
        // forwarded after the Double has become an Object.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        // In ends the operand just like the comparison tokens, so the Double is reduced before In
        // is delivered.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitLtEqual(symbol);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Then also closes the operand; without the reduction the returned state would never see
        // the Double as an Object before the token.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // Or and And are handled the same way; only the symbol passed on at the end differs.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        // The parameter is the token named "%", forwarded unchanged to the state produced by
        // visitObject.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        // Dot also triggers the reduction, so the Double becomes an Object in the previous state
        // before Dot is handled.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitDot(symbol);
    }

    /**
     * Returns only this state's own node. The list always has exactly one element, the Double.
     */
    public List<Object> stack() {
                                   return Arrays .asList(                                  getNode());
    }
}
