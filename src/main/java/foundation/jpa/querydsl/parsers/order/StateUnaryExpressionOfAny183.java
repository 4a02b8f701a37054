/*
 * Implements a parser state for a Minus entry with an expression on top. Its accepted lookaheads
 * include Equal, ExclEqual, GtEqual, LtEqual, Else and When alongside the arithmetic ones. Each of
 * its nineteen overridden lookaheads runs the same step. The state under the Minus is found
 * through getPrev and is given the factory's is result for the Minus node and this node as a unary
 * expression. The lookahead is then passed unconsumed to the state returned. RPar and Comma have
 * no override here, so they fall to the inherited StackState behavior.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

// Reduces "- unary" to a unary expression on each accepted lookahead.
public class StateUnaryExpressionOfAny183 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {
    /**
     * Only a Minus entry is accepted as prev; each handler recasts getPrev to that type and moves
     * one step further down.
     */
    public StateUnaryExpressionOfAny183(OrderRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Trace: entries [Minus m] [x] sit on state S with Equal next.
     * S.visitUnaryExpressionOfAny(is(m, x)) returns a state, and that state's visitEqual takes the
     * Equal, so the Minus is attached to x before any comparison is built.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // At run time only the StackState class is checked; the Minus type argument rests on the
        // constructor's prev type.
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        // prevState sits under the Minus, so continuing from it discards both entries.
        State prevState = item.getPrev();
        // The factory's is method receives the Minus node and then this node, in stack order.
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitIs(symbol);
    }

    /**
     * Not also triggers the reduction, so the Minus expression is complete before the following
     * Not is processed.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitTilda(symbol);
    }

    /**
     * Every symbol accepted here reduces in the same way, the ordering symbols included; the state
     * below then decides whether that symbol is legal.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitLtEqual(symbol);
    }

    /**
     * Else and When are handled as plain lookaheads: the reduction runs and the same symbol object
     * is forwarded, so it is never consumed in this state.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitWhen(symbol);
    }

    /**
     * Or and And likewise close the operand first, keeping the Minus bound only to the expression
     * right after it.
     */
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
     * On Plus or Minus the completed operand is reduced before the new operator is seen; a second
     * Minus here is a fresh lookahead, not the Minus entry on the stack.
     */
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
     * In Minus x Star y the Minus is reduced onto x alone when Star arrives.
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

    /**
     * The Token annotated as "%" is treated like Star and Sl: reduce first, then forward.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        State prevState = item.getPrev();
        return prevState.visitUnaryExpressionOfAny(getFactory().is(item.getNode(), (Expression) getNode())).visitToken$$$$$(symbol);
    }

    public List<Object> stack() {
        // The list holds the Minus node, then this node; building it does not alter the stack.
        StackState<Minus, ? extends State> item = (StackState) getPrev();
        return Arrays.asList(item.getNode(), getNode());
    }
}
