/*
 * Parser state for a single value whose overridden reductions are on a closing parenthesis, Comma,
 * the arithmetic operators and the token named "%"; comparison, logical and End lookaheads are not
 * overridden here. On each of these, the factory's is method wraps the value and the result goes
 * to the state below as an atomic expression. The lookahead is then replayed on the state that
 * call returns. A Dot shifts StateDot4 above this state instead.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateObject21 extends StackState<Object, State> {

    /**
     * The value is stored as the node over prev, and prev is the state that takes the reduced
     * atomic expression.
     */
    public StateObject21(QueryFactory factory, Object o, State prev) {
        super(factory, o, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        // Comma goes through the same reduce-then-replay path, so the state returned by the goto,
        // not this one, consumes the separator.
        return getPrev().visitAtomicExpression(getFactory().is(getNode())).visitComma(symbol);
    }

    @Override
    public State visitDot(Dot symbol) {
        return new StateDot4(getFactory(), symbol, this);
    }

    @Override
    public List<Object> stack() {
        // Only the value itself is listed.
        return Arrays.asList(getNode());
    }
}
