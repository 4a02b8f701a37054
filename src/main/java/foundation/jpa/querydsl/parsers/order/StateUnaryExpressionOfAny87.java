/*
 * Holds the same Minus-then-expression stack shape as StateUnaryExpressionOfAny85, but accepts a
 * different set of lookaheads: When, Or, And, Plus, Minus, Star, Sl and the "%" token. For each of
 * them it steps past the expression and the Minus and passes is(minus, expression) to the state
 * below the Minus. It then replays the same lookahead on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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

// Reduces "- expression" to a unary expression and passes the lookahead symbol on.
public class StateUnaryExpressionOfAny87 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

    /**
     * The prev entry must carry the Minus. Its own prev is where the reduced expression is
     * delivered.
     */
    public StateUnaryExpressionOfAny87(
            OrderRules factory, 
            Expression<?> node, 
            StackState<Minus, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * When is the lookahead found only in this state among those shown. The unary expression is
     * finished first, so the state below sees a complete operand before When.
     */
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        // For "- x" followed by When, the factory gets (minus, x), and the result replaces both
        // entries in the chain seen by the next state.
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitWhen(symbol);
    }

    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitOr(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitAnd(symbol);
    }

    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitPlus(symbol);
    }

    /**
     * A further Minus is not shifted here. Reducing first makes "- a - b" treat the first minus as
     * applying only to a.
     */
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitMinus(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitStar(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitSl(symbol);
    }

    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        State prevs_prevs_prev = prevs_prev.getPrev();
        return prevs_prevs_prev
            .visitUnaryExpressionOfAny(getFactory().is(
                prevs_prev.getNode(), 
                getNode()
            ))
            .visitToken$$$$$(symbol);
    }

    /**
     * Lists the Minus node and then the operand, bottom to top, as a fixed-size list.
     */
    public List<Object> stack() {
        StackState<Minus, ? extends State> prevs_prev = getPrev();
        return Arrays.asList(prevs_prev.getNode(), getNode());
    }
}
