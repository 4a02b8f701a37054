/*
 * Reduces a held Double to an object node when it is followed by RPar, Or, And, Plus, Minus, Star,
 * Sl, the % token or Dot. Each handler feeds getFactory().is(getNode()) to the previous state's
 * visitObject, then passes the unchanged lookahead to the state returned. No comparison, In, Is or
 * Not handler exists here, so those symbols are left to StackState.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble60 extends StackState<Double, State> {
    public StateDouble60(QueryRules factory, Double node, State prev) {
        super(factory, node, prev);
    }

    /**
     * With input (1.5), the RPar makes 1.5 an operand under the earlier state, and then the
     * closing parenthesis is forwarded to the state returned.
     */
    @Override
    public State visitRPar(RPar symbol)
            throws UnexpectedInputException {
        // The earlier state carries on from here, and this state is not kept in the result.
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%")
                        Token symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol)
            throws UnexpectedInputException {
        State newState = getPrev();
        return newState.visitObject(getFactory().is(getNode()))
                .visitDot(symbol);
    }

    /**
     * Returns just the Double node as a fixed-size list, for example [3.5].
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
