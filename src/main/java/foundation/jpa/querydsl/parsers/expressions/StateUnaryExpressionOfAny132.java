/*
 * Parser state for a unary expression standing alone as a multiplicative expression, with a
 * narrower lookahead set than the other lone-unary state. Each handled symbol pops this state,
 * gives the expression to the previous state through visitMultiplicativeExpressionOfAny, and
 * re-sends the same symbol to the state that returns. The accepted lookaheads are Then, Or, And,
 * Plus, Minus, Star, Sl and the "%" token.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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

// Each lookahead reduces the unary expression to a multiplicative expression and re-dispatches the symbol.
public class StateUnaryExpressionOfAny132 extends StackState<Expression<?>, State> {
    /**
     * prev is the state the unary expression was pushed onto and is where every reduction resumes.
     */
    public StateUnaryExpressionOfAny132(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Then is accepted here, but the comparison symbols, Is, Not, In, Tilda, Else and When have no
     * override, so they get the inherited behaviour rather than this reduction.
     */
    public State visitThen(final Then symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitThen(symbol);
    }

    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitOr(symbol);
    }

    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitAnd(symbol);
    }

    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitPlus(symbol);
    }

    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitMinus(symbol);
    }

    /**
     * With a * b * c, the Star after a reaches this reduction first, so a becomes a multiplicative
     * expression before the operator is shifted.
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
     * The "%" token is reduced and re-dispatched the same way as Star and Sl.
     */
    public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
        final State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitToken$(symbol);
    }

    /**
     * Only the unary expression is held by this state; earlier stack values sit in prev.
     */
    public List<Object> stack() {
        return Arrays.<Object> asList(getNode());
    }
}
