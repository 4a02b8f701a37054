/*
 * Parser state that holds a false literal as its node and the previous state as prev, and waits
 * for the next symbol. On any lookahead it overrides, it reduces the literal with the factory's is
 * method and passes the result to prev.visitObject. It then replays the same lookahead on the
 * state that call returns. Here the overridden lookaheads are RPar, Or, And, Comma, Plus, Minus,
 * Star, Sl, the token named "%", and Dot; other symbols get the behaviour inherited from
 * StackState.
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateFalse110 extends StackState<False, State> {

    /**
     * node is the false literal and prev is the state that receives the reduced value, so both
     * must be the ones in place when the literal was read.
     */
    public StateFalse110(SelectRules factory, False node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The call goes to prev, not to this, so the literal leaves the stack before the
        // parenthesis is replayed. The parenthesis is handled by the state that follows the
        // reduced value, and that handler's result is what the caller gets back.
        return getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol);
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
        // The same Comma object is passed on unchanged; nothing is consumed in this state.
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
        // The Token instance is forwarded to the next state's visitToken$ as it was received.
        return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
    }

    public List<Object> stack() {
        // Lists only this state's own entry, the literal; earlier entries are reached through
        // prev. Arrays.asList returns a fixed-size list, so add and remove throw.
        return Arrays.asList(new Object[]{getNode()});
    }
}
