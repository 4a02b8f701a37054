/*
 * AtomicExpressionOfAny state whose reduce lookaheads are End, the "as" token, Or, And, Comma and
 * the arithmetic symbols. Unlike StateAtomicExpressionOfAny1, it has no override for comparison,
 * Is, In, Not or Tilda, so those reach the inherited implementation. Each reduce wraps the node
 * with the factory's is3, passes it to prev's visitUnaryExpressionOfAny, and resends the lookahead
 * to the state that comes back. Dot is shifted to a new StateDot4, with this state as its prev.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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

/**
 * lr(1) state reached after {@code AtomicExpressionOfAny}, advanced using the symbol:
 * <ul>
 *   <li>Dot
 * </ul>
 */
public class StateAtomicExpressionOfAny12 extends StackState<Expression<?>, State> {

    /**
     * Creates state.
     *
     * @param factory rule factory.
     * @param node the symbol shifted to this state.
     * @param prev previous state.
     */
    public StateAtomicExpressionOfAny12(SelectRules factory, Expression<?> node, State prev) {
        // Keeps the expression and the previous state. A reduce hands control back to prev, which
        // removes this state from the stack.
        super(factory, node, prev);
    }

    /**
     * At End the expression is reduced and End is replayed on the goto state. For input that stops
     * right after a, is3(a) is built before the next state sees the end.
     */
    @Override
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitEnd(symbol);
    }

    /**
     * The "as" token is also a reduce trigger, so the expression is complete as a
     * UnaryExpressionOfAny before the token is forwarded unchanged.
     */
    @Override
    public State visitToken(@Named("as") final Token symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitToken(symbol);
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
     * Comma reduces in the same way, which ends this expression before the separator is processed.
     */
    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitComma(symbol);
    }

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
     * Shift: the new StateDot4 gets this state as prev, so the node stays on the stack for the
     * dotted continuation and no reduce takes place.
     */
    @Override
    public State visitDot(final Dot symbol) {
        return new StateDot4(
            getFactory(),
            symbol,
            this
        );
    }

    /**
     * The stack view is just this state's single node.
     */
    public List<Object> stack() {
        return Arrays.asList(
            getNode()
        );
    }
}
