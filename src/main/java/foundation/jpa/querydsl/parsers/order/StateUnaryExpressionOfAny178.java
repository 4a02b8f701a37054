/*
 * Serves as a parser state holding a Minus entry with the expression just pushed above it. On each
 * of its nine accepted lookaheads it drops both entries by moving to the state under the Minus. It
 * feeds the Minus node and this node to the factory's is method and delivers the result as a unary
 * expression through visitUnaryExpressionOfAny. It then re-dispatches the unconsumed lookahead to
 * the state that comes back. Unlike the two-operand states above, this one also accepts Comma.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

// Reduces "- unary" to a unary expression on each accepted lookahead.
public class StateUnaryExpressionOfAny178 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {
    /**
     * The prev type guarantees that the entry directly below is a Minus; the casts to
     * StackState<Minus, ...> in the methods depend on it.
     */
    public StateUnaryExpressionOfAny178(OrderRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: entries [Minus m] [e] sit on state S with RPar next. Item is the Minus entry and
     * prevState is S. S receives is(m, e) as a unary expression, and the returned state then
     * processes RPar.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        // One link down from item lands under the Minus, so both entries are dropped together.
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * Comma is accepted here, so the Minus expression can end right before a comma; the reduction
     * completes it before the comma is seen.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    /**
     * Reducing on Star means that in Minus x Star y the Minus applies to x alone before Star is
     * dealt with.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitToken$$$$$(symbol);
    }

    public List<Object> stack() {
        // Only two entries here: the Minus node first, then this node.
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        return Arrays.asList(item.getNode(), getNode());
    }
}
