/*
 * Parser state for the right operand of a binary Minus; the stack holds the left expression, the
 * Minus symbol and this multiplicative expression. On Else, When, Or, And, Plus or Minus the three
 * frames are reduced through the factory's is method into one node. That node is handed to the
 * state beneath the left operand as an additive expression, and the lookahead is then replayed on
 * the returned state. Star, Sl and "%" are shifted to the same 30-suffixed states the Plus variant
 * uses, so a trailing product binds first.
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
 * The type argument requires a Minus frame directly below this node, with an expression frame
 * below that, which the three-frame walk in every reduction relies on.
 */
public class StateMultiplicativeExpressionOfAny201 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>>{

    public StateMultiplicativeExpressionOfAny201(
            OrderRules factory,
            Expression<?> node,
            StackState<Minus, StackState<Expression<?>, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException{
        // The walk goes down three frames: the operator, then the left operand, then the state
        // that owned the position before the left operand was pushed.
        StackState<Minus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        // The Minus symbol itself is passed to is as the middle argument, in the order left,
        // operator, right, so the factory receives the operator alongside both operands.
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException{
        StackState<Minus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException{
        StackState<Minus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException{
        StackState<Minus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException{
        StackState<Minus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitPlus(symbol);
    }

    /**
     * A second Minus reduces first: a - b - c becomes is(is(a, -, b), -, c), so it is grouped as
     * (a - b) - c and never as a - (b - c).
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException{
        StackState<Minus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitMinus(symbol);
    }

    /**
     * This shifts with this frame as predecessor. For a - b * c, the product b * c is therefore
     * built before the subtraction is reduced.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar30(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl30(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) {
        return new StateToken$$$$$30(getFactory(), symbol, this);
    }

    @Override
    public List<Object> stack() {
        // The list holds the left operand, the Minus and the right operand, from bottom to top,
        // mirroring the three values passed to is.
        StackState<Minus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        return Arrays.asList(
                stack2.getNode(),
                stack1.getNode(),
                getNode()
        );
    }
}
