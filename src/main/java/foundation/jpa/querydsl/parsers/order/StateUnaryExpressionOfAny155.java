/*
 * Builds a multiplicative node when a Token operator sits between two expressions on the order
 * parser's stack. This state carries the right operand, its prev carries the Token, and the Token
 * frame's prev carries the left operand. Each lookahead handler reduces these three through the
 * factory's is method and then asks the state below the left operand to take the product via
 * visitMultiplicativeExpressionOfAny. The original lookahead is re-dispatched to the state that
 * comes back, so a reduction never consumes input itself.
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
 * state 155 of the order parser automaton.
 *
 */
@SuppressWarnings("unused")
public class StateUnaryExpressionOfAny155 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
    /**
     * The right operand is stored as this node. The constructor needs prev to be the Token frame
     * stacked on the left expression.
     */
    public StateUnaryExpressionOfAny155(OrderRules factory,
                                        Expression<?> right,
                                        StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, right, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Example: p, Token, q followed by When calls is(p, token, q). The state beneath p shifts
        // to its multiplicative-expression successor, which then handles When.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitWhen(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Or and And both close the product, so their left side is the combined node.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Plus sees is(p, token, q) as its left operand, leaving the Token product tighter than
        // the addition.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Reducing before shifting Star groups p Token q * r as (p Token q) * r.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitSl(symbol);
    }
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // A following % token reduces the existing product first, so chains of such operators
        // group from the left.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Gives the three stacked values bottom first as left, operator, right. The stack is not
     * modified.
     */
    public List<Object> stack() {
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), (Object) getNode());
    }
}
