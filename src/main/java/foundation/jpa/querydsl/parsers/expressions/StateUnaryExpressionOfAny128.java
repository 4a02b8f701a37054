/*
 * Parser state for a unary expression that, with no operator before it, will become a
 * multiplicative expression on its own. Every visit method here does the same reduction. It steps
 * back to the state below on the stack and hands that state the held expression through
 * visitMultiplicativeExpressionOfAny. It then passes the unchanged lookahead symbol to whatever
 * state that call returns. The lookahead is not consumed here; the state reached after the
 * reduction decides whether to shift it or reduce again.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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

// Each lookahead reduces the unary expression to a multiplicative expression and re-dispatches the symbol.
public class StateUnaryExpressionOfAny128 extends StackState<Expression<?>, State> {
    /**
     * node is the unary expression just recognised and prev is the state it was pushed onto;
     * StackState keeps both so each reduction can pop back to prev.
     */
    public StateUnaryExpressionOfAny128(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The order is required: getPrev pops this state, and the goto on the multiplicative
     * expression must run before the symbol is re-dispatched, so that Equal is judged in the state
     * that follows a multiplicative expression rather than in this one.
     */
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitEqual(symbol);
    }

    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitExclEqual(symbol);
    }

    public State visitIs(final Is symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitIs(symbol);
    }

    public State visitNot(final Not symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitNot(symbol);
    }

    public State visitIn(final In symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitIn(symbol);
    }

    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitTilda(symbol);
    }

    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitGt(symbol);
    }

    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitLt(symbol);
    }

    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitGtEqual(symbol);
    }

    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitLtEqual(symbol);
    }

    /**
     * This state's lookahead set covers the comparison symbols, Is, Not, In, Tilda, Else and When,
     * but not Then; symbols without an override here get the inherited behaviour instead of this
     * reduction.
     */
    public State visitElse(final Else symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitElse(symbol);
    }

    public State visitWhen(final When symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitWhen(symbol);
    }

    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitOr(symbol);
    }

    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitAnd(symbol);
    }

    /**
     * Plus and Minus reduce here only to multiplicative level; the state that is returned takes
     * care of any further reduction toward an additive form.
     */
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitPlus(symbol);
    }

    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitMinus(symbol);
    }

    /**
     * Star and Sl also reduce first, so in a * b the a is turned into a multiplicative expression
     * before the Star is shifted on top of it; a following operand then meets a multiplicative
     * expression on its left.
     */
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitStar(symbol);
    }

    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitSl(symbol);
    }

    /**
     * The token bound by the name "%" takes the same path as Star and Sl: reduce, then hand the
     * same Token to the resulting state.
     */
    public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitToken$(symbol);
    }

    /**
     * Lists only the value this state contributes to the parse stack, the single unary expression;
     * values further down belong to prev and its own predecessors.
     */
    public List<Object> stack() {
        return Arrays.<Object> asList(getNode());
    }
}
