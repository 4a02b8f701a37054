/*
 * Closes a Star product in the order parser, where the allowed lookaheads include RPar and omit
 * When. A closing parenthesis can therefore end the product. The stack top is the right
 * expression, under it the Star, under that the left expression. On a handled lookahead, each
 * method merges the three with the factory's is method, hands the result to the state under the
 * left operand through visitMultiplicativeExpressionOfAny, and forwards the same lookahead to the
 * state returned.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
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

/**
 * state 167 of the order parser automaton.
 *
 */
@SuppressWarnings("unused")
public class StateUnaryExpressionOfAny167 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
    /**
     * Takes the right operand as this node. The type of prev guarantees a Star frame directly
     * above the left operand.
     */
    public StateUnaryExpressionOfAny167(OrderRules factory,
                                        Expression<?> right,
                                        StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, right, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Example: ( a * b ) with RPar pending yields is(a, *, b), and the state below a advances.
        // That new state, not this one, consumes the RPar, so the product is complete before the
        // parenthesis closes.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitRPar(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Or finishes the product first, so Or's left operand is is(a, *, b).
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Plus, like Minus, receives the completed product as its left operand.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Another Star reduces before it is shifted, which makes a * b * c group as (a * b) * c
        // within the parentheses.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitSl(symbol);
    }
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // The % token behaves like Star and Sl here, ending the current product before it is
        // shifted.
        return left.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Returns left, Star, right in bottom-to-top order without popping anything.
     */
    public List<Object> stack() {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), (Object) getNode());
    }
}
