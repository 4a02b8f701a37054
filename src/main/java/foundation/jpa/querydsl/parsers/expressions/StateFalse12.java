/*
 * Parser state for a false literal that sits where End or the "as" token may come next, as well as
 * Or, And, Comma, the arithmetic symbols, "%" and Dot. Each overridden visit runs the same steps
 * in the same order. It builds a value from the literal with getFactory().is, gives that value to
 * the previous state through visitObject, and then sends the unchanged lookahead to the state
 * returned. The lookahead is never consumed here; only the state after the reduction acts on it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateFalse12 extends StackState<False, State> {

    public StateFalse12(SelectRules factory, False node, State prev) {
        // Stores the factory used for the reduction, the literal, and the state to return to.
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // End is replayed only after the reduction, so end of input is seen by the state that
        // holds the finished value and never by this one. For example, with prev P, the result is
        // P.visitObject(is(node)).visitEnd(symbol).
        return getPrev().visitObject(getFactory().is(getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        // The "as" token goes to visitToken on the next state, the handler that carries the same
        // "as" name, so the token keeps its meaning after the reduction.
        return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        // A comma after the literal is handled the same way: reduce first, then replay.
        return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        // Dot is forwarded like the other symbols, so whatever follows the literal is applied to
        // the reduced value rather than to the raw literal.
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    public List<Object> stack() {
        // Returns a one-element, fixed-size view holding only the literal.
        return Arrays.asList(new Object[]{getNode()});
    }
}
