/*
 * Parser state after an atomic expression, where then, a logical or arithmetic operator or "%" may
 * follow. Each of these reduces the node through the factory's is3, hands the result to the
 * previous state's visitUnaryExpressionOfAny, and replays the symbol on the state returned. A dot
 * is shifted by pushing a StateDot11 linked back to this state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpressionOfAny132 extends StackState<Expression<?>, State> {

    public StateAtomicExpressionOfAny132(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Then is the only keyword that ends the expression in this state. When it arrives, the node
     * is reduced and Then is replayed on the state that comes back.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitThen(symbol);
    }

    /**
     * Or and And reduce in the same way. The replay must go to the returned state, because this
     * state has no handler to continue from.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final State previous = getPrev();
        return previous.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Shifting the dot keeps the atomic expression on the stack under StateDot11 instead of
     * reducing it, so no exception can arise on this path.
     */
    @Override
    public State visitDot(Dot symbol) {
        return new StateDot11(getFactory(), symbol, this);
    }

    /**
     * A one-element list holding the node, the single stack entry this state owns.
     */
    public List<Object> stack() {
        return Arrays.asList(
                getNode()
        );
    }

}
