/*
 * Parser state reached once a unary expression has been recognised as a whole operand, before the
 * operator after it is known. Each lookahead handler performs the same reduction: it takes the
 * state below it from getPrev, passes the held node unchanged to that state's
 * visitMultiplicativeExpressionOfAny, and then replays the same lookahead symbol on the state that
 * call returns. No new expression is built here. The node only moves up one grammar level, so the
 * state below can pick the next step for the operator that follows.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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
 * {@link StackState} for parser holding a unary expression.
 * On lookahead the expression is reduced to a multiplicative expression and the symbol is passed on.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class StateUnaryExpressionOfAny2 extends StackState<Expression<?>, State> {

    /**
     * New state.
     *
     * @param factory context
     * @param node    converted to AST node by rule
     * @param prev    parser state before rule
     */
    public StateUnaryExpressionOfAny2(OrderRules factory, Expression<?> node, State prev) {
        // Stores the factory, node and previous state in StackState, where the handlers read them
        // back through getNode and getPrev.
        super(factory, node, prev);
    }

    /**
     * Handle "=...".
     */
    @Override
    public State visitEqual(
            Equal $1
    ) throws UnexpectedInputException {
        // The reduction goes back to the previous state, the one that was active before this unary
        // expression was pushed.
        State state = getPrev();
        // Order matters: the previous state first receives the reduced node and returns its
        // successor, and only that successor gets "=". For "a = b", once "a" is a unary
        // expression, "=" arrives here, "a" is handed down as a multiplicative expression, and the
        // returned state then takes "=".
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitEqual($1);
    }

    /**
     * Handle "!=...".
     */
    @Override
    public State visitExclEqual(
            ExclEqual $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitExclEqual($1);
    }

    /**
     * Handle "is...".
     */
    @Override
    public State visitIs(
            Is $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitIs($1);
    }

    /**
     * Handle "not...".
     */
    @Override
    public State visitNot(
            Not $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitNot($1);
    }

    /**
     * Handle "in...".
     */
    @Override
    public State visitIn(
            In $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitIn($1);
    }

    /**
     * Handle "~...".
     */
    @Override
    public State visitTilda(
            Tilda $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitTilda($1);
    }

    /**
     * Handle ">...".
     */
    @Override
    public State visitGt(
            Gt $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        // Comparison lookaheads such as ">" end the operand the same way, so "a > 1" reduces "a"
        // before ">" is replayed.
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitGt($1);
    }

    /**
     * Handle "<...".
     */
    @Override
    public State visitLt(
            Lt $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitLt($1);
    }

    /**
     * Handle ">=...".
     */
    @Override
    public State visitGtEqual(
            GtEqual $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitGtEqual($1);
    }

    /**
     * Handle "<=...".
     */
    @Override
    public State visitLtEqual(
            LtEqual $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitLtEqual($1);
    }

    // Handles a "when" lookahead in the same way as the operator handlers: the node is reduced to
    // a multiplicative expression first, and then "when" is replayed on the returned state.
    @Override
    public State visitWhen(
            When before
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitWhen(before);
    }

    // An "or" lookahead also ends the operand; the node is reduced before "or" is replayed.
    @Override
    public State visitOr(
            Or before
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitOr(before);
    }


    // Same reduction for "and", with the symbol then replayed on the returned state.
    @Override
    public State visitAnd(
            And before
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitAnd(before);
    }

    /**
     * Handle "+...".
     */
    @Override
    public State visitPlus(
            Plus $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitPlus($1);
    }

    /**
     * Handle "-...".
     */
    @Override
    public State visitMinus(
            Minus $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitMinus($1);
    }

    /**
     * Handle "*...".
     */
    @Override
    public State visitStar(
            Star $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        // Even for "*" the node is reduced first, so in "a * b" the left operand "a" becomes a
        // multiplicative expression that the returned state can then extend with "*".
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitStar($1);
    }

    /**
     * Handle "/...".
     */
    @Override
    public State visitSl(
            Sl $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitSl($1);
    }

    /**
     * Handle "%...".
     */
    @Override
    public State visitToken$$$$$(
            @Named("%") Token $1
    ) throws UnexpectedInputException {
        State state = getPrev();
        // The "%" operator arrives as a generic Token named "%", so it is replayed through
        // visitToken$$$$$ rather than a symbol-specific method.
        return state.visitMultiplicativeExpressionOfAny(getNode()).visitToken$$$$$($1);
    }

    /**
     * Nodes held on the parser stack by this state.
     */
    public List<Object> stack() {
        // The previous state is not needed for the stack view; only this state's own node is
        // reported.
        // A single entry, because this state holds only one node: the unary expression.
        return Arrays.asList(getNode());
    }

}
