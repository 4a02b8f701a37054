/*
 * Parser state that holds one already-parsed value of any type and reduces it, rather than
 * shifting, on nineteen lookahead tokens. Each handler wraps the node with the factory's is rule
 * and passes the result to the previous state as an atomic expression. It then replays the same
 * token on whatever state that call returns. The chain of previous states is the parse stack, and
 * this state reaches it only through getPrev. Tokens with no override here fall to the behavior
 * inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateObject2 extends StackState<Object, State>{
    /**
     * Factory, node and previous state go straight to StackState, and the handlers read them back
     * through getFactory, getNode and getPrev; the same three values serve every token.
     */
    public StateObject2(OrderRules factory, Object node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Example: with node n and lookahead =, let S = prev.visitAtomicExpressionOfAny(is(n)); the
     * result is S.visitEqual(symbol), and any UnexpectedInputException from either call propagates
     * unchanged.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The next step starts from prev rather than from this, so this state is popped and is not
        // passed into the returned chain.
        State prev = getPrev();
        // Reducing first is required: the state reached from prev after the atomic expression, not
        // prev itself, is the one that must decide what = means next.
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLtEqual(symbol);
    }

    /**
     * When gets the same reduction as the comparison and arithmetic tokens, so the node is closed
     * as an atomic expression before the When is processed.
     */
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

    /**
     * A following dot also triggers the reduction here, so the node is wrapped before the dot is
     * replayed on the resulting state.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
    }

    /**
     * Returns only this state's own node as a one-element, fixed-size list from Arrays.asList;
     * entries of earlier states are not included, and add or remove on it throw
     * UnsupportedOperationException.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }
}
