/*
 * Completes an Sl product while parsing an order expression. The three top frames are a left
 * expression, an Sl symbol and a right expression, with this state holding the right one. On any
 * handled lookahead, a method fetches the two lower frames, builds one node with the factory's is
 * method, and gives it to the state under the left operand as a multiplicative expression. The
 * lookahead is then forwarded unchanged to the resulting state. All handled symbols reduce, so the
 * operator is applied left to right.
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

/**
 * state 154 of the order parser automaton.
 *
 */
@SuppressWarnings("unused")
public class StateUnaryExpressionOfAny154 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {
    /**
     * Holds the right operand. prev has to be the Sl frame sitting on the left-operand frame,
     * which the nested generic type checks at compile time.
     */
    public StateUnaryExpressionOfAny154(OrderRules factory,
                                        Expression<?> right,
                                        StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, right, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Trace with x, Sl, y and When: is(x, Sl, y) is built, the frame below x advances on it,
        // and only that new state receives When.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitWhen(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Or ends the current product, so the combined node, not y by itself, becomes the left
        // side of Or.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Plus and Minus likewise see the finished product as their left operand.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Star does not extend the right operand here. x Sl y * z becomes is(is(x, Sl, y), *, z).
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // A repeated Sl reduces before it is shifted, giving left grouping: x Sl y Sl z pairs x
        // with y first.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitSl(symbol);
    }
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Returns left, operator, right in stack order from bottom to top, read without altering the
     * frames.
     */
    public List<Object> stack() {
        StackState<Sl, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), (Object) getNode());
    }
}
