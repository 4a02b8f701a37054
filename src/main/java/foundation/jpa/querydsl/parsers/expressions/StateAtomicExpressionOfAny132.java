/*
 * AtomicExpressionOfAny state whose reduce lookaheads are Then, Or, And, Plus, Minus, Star, Sl and
 * the "%" token. For each it wraps the node with the factory's is3, asks prev's
 * visitUnaryExpressionOfAny for the goto state, and resends the lookahead there. Dot is the one
 * shift, to a new StateDot11. No comparison, End, Comma or RPar lookahead is overridden here, so
 * those reach the inherited implementation.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

/**
 * lr(1) state reached after {@code AtomicExpressionOfAny}, advanced using the symbol:
 * <ul>
 *   <li>Dot
 * </ul>
 */
public class StateAtomicExpressionOfAny132 extends StackState<Expression<?>, State> {

    /**
     * Creates state.
     *
     * @param factory rule factory.
     * @param node the symbol shifted to this state.
     * @param prev previous state.
     */
    public StateAtomicExpressionOfAny132(SelectRules factory, Expression<?> node, State prev) {
        // Stores the expression and the state below it. A reduce continues from that prev, which
        // pops this entry.
        super(factory, node, prev);
    }

    /**
     * Then is the lookahead that, among these states, only this one reduces on. With a held here
     * and Then next, is3(a) goes to prev's goto, and Then is replayed on the returned state
     * because the reduce leaves the symbol unread.
     */
    @Override
    public State visitThen(final Then symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitThen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitAnd(symbol);
    }

    /**
     * Arithmetic lookaheads reduce before they are forwarded, so the operator's state receives a
     * UnaryExpressionOfAny operand.
     */
    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitToken$(symbol);
    }

    /**
     * Shifting Dot keeps this state as the prev of the new StateDot11, so the node stays on the
     * stack.
     */
    @Override
    public State visitDot(final Dot symbol) {
        return new StateDot11(
            getFactory(),
            symbol,
            this
        );
    }

    /**
     * Single-element fixed-size list holding this state's node.
     */
    public List<Object> stack() {
        return Arrays.asList(
            getNode()
        );
    }
}
