/*
 * AtomicExpressionOfAny state that reduces on Equal, ExclEqual, Gt, Lt, GtEqual, LtEqual, Is, Not,
 * In, Tilda, Else, When, Or, And, Plus, Minus, Star, Sl and the "%" token. For each one it turns
 * the held node into a UnaryExpressionOfAny through the factory's is3, gets the goto state from
 * prev, and resends the same symbol to it. A Dot is shifted onto a new StateDot10 instead. End,
 * Comma and the "as" token have no override here, so they reach the inherited implementation.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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

/**
 * lr(1) state reached after {@code AtomicExpressionOfAny}, advanced using the symbol:
 * <ul>
 *   <li>Dot
 * </ul>
 */
public class StateAtomicExpressionOfAny128 extends StackState<Expression<?>, State> {

    /**
     * Creates state.
     *
     * @param factory rule factory.
     * @param node the symbol shifted to this state.
     * @param prev previous state.
     */
    public StateAtomicExpressionOfAny128(SelectRules factory, Expression<?> node, State prev) {
        // Saves the expression and the state below it. Reducing continues from that prev, which
        // pops this one entry.
        super(factory, node, prev);
    }

    /**
     * Comparison lookaheads reduce first. For a = b, the a held here becomes is3(a), and prev's
     * goto returns the next state. Equal is then passed to that state, because the reduce does not
     * consume the symbol and the operator still has to be shifted there.
     */
    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitExclEqual(symbol);
    }

    /**
     * Is and Not reduce as well, so whatever they begin is applied to the reduced
     * UnaryExpressionOfAny and not to the atomic node.
     */
    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitIn(symbol);
    }

    /**
     * Tilda is handled like the comparison operators here and in StateAtomicExpressionOfAny1, but
     * not in StateAtomicExpressionOfAny110, 12 or 132.
     */
    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitLtEqual(symbol);
    }

    /**
     * Else and When are lookaheads that, among these states, only this one reduces on. After the
     * reduce they are forwarded unchanged to the goto state.
     */
    @Override
    public State visitElse(final Else symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitElse(symbol);
    }

    /**
     * When is imported from the parsers package rather than the common symbols, and it is
     * dispatched through its own visitWhen after the same reduce.
     */
    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitWhen(symbol);
    }

    /**
     * Or and And reduce before they are forwarded, so the logical operator's state receives an
     * operand that is already reduced.
     */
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
     * The Dot shift creates StateDot10 above this state and leaves the node on the stack. Shifting
     * cannot fail here, so no exception is declared.
     */
    @Override
    public State visitDot(final Dot symbol) {
        return new StateDot10(
            getFactory(),
            symbol,
            this
        );
    }

    /**
     * Exposes this state's one node as a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(
            getNode()
        );
    }
}
