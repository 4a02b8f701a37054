/*
 * Parser state for a unary expression seen in a context whose lookaheads are "else", "when", "or",
 * "and" and the arithmetic operators. Every handler reduces the held node, unchanged, to a
 * multiplicative expression on the previous state and then replays the same symbol on the state
 * that call returns. The reduction must come before the replay, because only the returned state is
 * asked to handle the symbol. No comparison, comma or end-of-input handlers are overridden here,
 * unlike the state for the other unary context.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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

/**
 * {@link StackState} for parser holding a unary expression.
 * On lookahead the expression is reduced to a multiplicative expression and the symbol is passed on.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class StateUnaryExpressionOfAny206 extends StackState<Expression<?>, State> {

    /**
     * New state.
     *
     * @param factory context
     * @param node    converted to AST node by rule
     * @param prev    parser state before rule
     */
    public StateUnaryExpressionOfAny206(OrderRules factory, Expression<?> node, State prev) {
        // Keeps the factory, the unary node and the previous state for the handlers below.
        super(factory, node, prev);
    }

    /**
     * Handle "else ...".
     */
    @Override
    public State visitElse(
            Else before
    ) throws UnexpectedInputException {
        State state = getPrev();
        // An "else" closes the operand: the node becomes a multiplicative expression in the
        // previous state, and the returned state then receives "else".
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitElse(before);
    }

    // A "when" lookahead is handled by the same reduce-then-replay step.
    @Override
    public State visitWhen(
            When before
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitWhen(before);
    }

    // An "or" lookahead reduces the operand before being replayed.
    @Override
    public State visitOr(
            Or before
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitOr(before);
    }


    // An "and" lookahead reduces the operand before being replayed.
    @Override
    public State visitAnd(
            And before
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitAnd(before);
    }

    /**
     * Handle "+ ...".
     */
    @Override
    public State visitPlus(
            Plus $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitPlus($1);
    }

    /**
     * Handle "- ...".
     */
    @Override
    public State visitMinus(
            Minus $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitMinus($1);
    }

    /**
     * Handle "* ...".
     */
    @Override
    public State visitStar(
            Star $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        // For "a * b", "a" is reduced to a multiplicative expression first, and the returned state
        // then takes "*" after it.
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitStar($1);
    }

    /**
     * Handle "/ ...".
     */
    @Override
    public State visitSl(
            Sl $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitSl($1);
    }

    /**
     * Handle "% ...".
     */
    @Override
    public State visitToken$$$$$(
            @Named("%") Token $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        // "%" comes as a Token named "%" and is replayed through visitToken$$$$$ once the node has
        // been reduced.
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitToken$$$$$($1);
    }

    /**
     * Nodes held on the parser stack by this state.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
