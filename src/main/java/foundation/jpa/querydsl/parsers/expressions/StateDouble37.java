/*
 * Parser state with a Double literal on top of the stack, used where When, Or, And, the arithmetic
 * tokens, Sl, the token named "%" and Dot may follow. For each of these lookaheads it wraps the
 * Double with the factory's is method and passes it to the previous state through visitObject. It
 * then replays the same token to the state that call returns. Comparison tokens and RPar are not
 * overridden here and go to the inherited methods.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble37 extends StackState<Double, State> {

    public StateDouble37(SelectRules factory, Double node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // When is a lookahead in this state, in place of the comparison tokens other Double states
        // accept. It still triggers the same reduction: Object first, then the When token to the
        // returned state.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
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
        // The token named "%" is forwarded unchanged after the Double has been handed down as an
        // Object.
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev()
            .visitObject(getFactory().is(getNode()))
            .visitDot(symbol);
    }

    public List<Object> stack() {
                                   // A single-element list built from getNode alone; nothing is
                                   // taken from the prev chain.
                                   return Arrays .asList(                                  getNode());
    }
}
