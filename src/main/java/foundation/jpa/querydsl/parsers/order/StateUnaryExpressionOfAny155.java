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
     * The middle stack entry is a plain Token: the one named "%".
     */
    public StateUnaryExpressionOfAny155(OrderRules factory,
                                        Expression<?> lhs,
                                        StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
        // The right operand of the "%" operator is kept here until a following symbol forces a
        // reduce.
        super(factory, lhs, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // The Token is the direct predecessor of this state, and the left operand sits below it.
        StackState<Token, StackState<Expression<?>, ? extends State>> left = getPrev();
        StackState<Expression<?>, ? extends State> parent = left.getPrev();
        // The factory receives the raw Token as the operator, rather than a typed symbol class.
        // After the reduce, When is forwarded.
        return parent.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(parent.getNode(), left.getNode(), getNode())).visitWhen(symbol);
    }
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> left = getPrev();
        StackState<Expression<?>, ? extends State> parent = left.getPrev();
        // Or cannot extend a product, so the product is closed before the Or is processed.
        return parent.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(parent.getNode(), left.getNode(), getNode())).visitOr(symbol);
    }
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> left = getPrev();
        StackState<Expression<?>, ? extends State> parent = left.getPrev();
        return parent.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(parent.getNode(), left.getNode(), getNode())).visitAnd(symbol);
    }
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> left = getPrev();
        StackState<Expression<?>, ? extends State> parent = left.getPrev();
        // Plus has lower precedence, so the product is built before the additive level sees the
        // Plus.
        return parent.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(parent.getNode(), left.getNode(), getNode())).visitPlus(symbol);
    }
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> left = getPrev();
        StackState<Expression<?>, ? extends State> parent = left.getPrev();
        return parent.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(parent.getNode(), left.getNode(), getNode())).visitMinus(symbol);
    }
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> left = getPrev();
        StackState<Expression<?>, ? extends State> parent = left.getPrev();
        // Star reduces the pending "%" first, giving a%b*c the grouping (a%b)*c.
        return parent.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(parent.getNode(), left.getNode(), getNode())).visitStar(symbol);
    }
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> left = getPrev();
        StackState<Expression<?>, ? extends State> parent = left.getPrev();
        return parent.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(parent.getNode(), left.getNode(), getNode())).visitSl(symbol);
    }
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression<?>, ? extends State>> left = getPrev();
        StackState<Expression<?>, ? extends State> parent = left.getPrev();
        // Another "%" likewise reduces first, keeping the operator left-associative.
        return parent.getPrev().visitMultiplicativeExpressionOfAny(getFactory().is(parent.getNode(), left.getNode(), getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Order matches the arguments passed to the factory: left operand, Token, right operand.
     */
    public List<Object> stack() {
        StackState<Token, StackState<Expression<?>, ? extends State>> left = getPrev();
        StackState<Expression<?>, ? extends State> parent = left.getPrev();
        return Arrays.asList(parent.getNode(), left.getNode(), (Object) getNode());
    }
}
