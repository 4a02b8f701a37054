/*
 * Variant of the AtomicExpressionOfAny state that reduces on RPar, Or, And, Comma, Plus, Minus,
 * Star, Sl and the "%" token. It uses the same is3 reduce and prev goto as
 * StateAtomicExpressionOfAny1. Comparison, Is, In, Not, Tilda and End have no override here, so
 * they reach the inherited implementation. A Dot is shifted onto a new StateDot9, with this state
 * beneath it.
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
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
public class StateAtomicExpressionOfAny110 extends StackState<Expression<?>, State> {

    /**
     * Creates state.
     *
     * @param factory rule factory.
     * @param node the symbol shifted to this state.
     * @param prev previous state.
     */
    public StateAtomicExpressionOfAny110(SelectRules factory, Expression<?> node, State prev) {
        // Stores the expression and the state below it. A reduce continues from that prev, which
        // pops this one entry.
        super(factory, node, prev);
    }

    /**
     * RPar reduces first. When a is held here and RPar follows, a becomes is3(a) through prev's
     * goto. The closing parenthesis is then handed to the returned state, because the reduce
     * leaves it unread.
     */
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitRPar(symbol);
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

    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitComma(symbol);
    }

    /**
     * Each arithmetic lookahead reduces before it is forwarded, so the operator's state receives
     * the operand already as a UnaryExpressionOfAny.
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
     * Shifting Dot leaves this state on the stack as the prev of the new StateDot9, so the
     * expression is kept for whatever follows the dot.
     */
    @Override
    public State visitDot(final Dot symbol) {
        return new StateDot9(
            getFactory(),
            symbol,
            this
        );
    }

    /**
     * One-element fixed-size list holding this state's node.
     */
    public List<Object> stack() {
        return Arrays.asList(
            getNode()
        );
    }
}
