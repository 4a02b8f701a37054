/*
 * Parser state holding one untyped node that reduces on ten lookahead tokens: else, when, the
 * arithmetic and logical ones, dot and %. Each handler passes the node through the factory's is
 * rule to the previous state as an atomic expression, then replays the token on the state that
 * comes back.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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

public class StateObject206 extends StackState<Object, State>{
    public StateObject206(OrderRules factory, Object node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Else is the lookahead here that StateObject2 does not handle; seeing it closes the current
     * node before the Else is replayed on the state reached via prev.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // Example: node n, lookahead else returns
        // prev.visitAtomicExpressionOfAny(is(n)).visitElse(else); this state is dropped because
        // the chain restarts from prev.
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * One-element, fixed-size list of just this state's node; earlier stack entries belong to prev
     * and are not listed.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }
}
