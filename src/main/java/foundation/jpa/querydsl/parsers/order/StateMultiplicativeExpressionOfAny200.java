/*
 * Parser state for the right operand of a binary Plus; the stack holds the left expression, the
 * Plus symbol and this multiplicative expression, from bottom to top. On Else, When, Or, And, Plus
 * or Minus it pops all three frames and combines them with the OrderRules factory's is method. The
 * result goes to the state below the left operand as an additive expression, and the lookahead is
 * replayed there. Star, Sl and "%" are shifted instead, so a product on the right is completed
 * before the sum is built.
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
 * The nested generic bound encodes the required stack shape, so the getPrev() chains reach the
 * Plus frame and the left operand without casts.
 */
public class StateMultiplicativeExpressionOfAny200 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>>{

    public StateMultiplicativeExpressionOfAny200(
            OrderRules factory,
            Expression<?> node,
            StackState<Plus, StackState<Expression<?>, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException{
        // stack1 holds the Plus, stack2 holds the left operand, and stack3 is the state that was
        // active before the left operand was pushed. The reduced node is handed to stack3, and the
        // two frames in between are dropped.
        StackState<Plus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        // Trace for "a + b else": left a, symbol Plus and right b give is(a, +, b). stack3 takes
        // that as an additive expression, and the state it returns then receives Else.
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException{
        StackState<Plus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException{
        StackState<Plus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException{
        StackState<Plus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitAnd(symbol);
    }

    /**
     * Reducing before a further Plus makes addition left-associative: a + b + c first becomes
     * is(a, +, b), and that result is the left operand of the second Plus.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException{
        StackState<Plus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException{
        StackState<Plus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitAdditiveExpressionOfAny(
                getFactory().is(stack2.getNode(), stack1.getNode(), getNode())
        ).visitMinus(symbol);
    }

    /**
     * For a + b * c, the Star is shifted while b is on top, so b * c is grouped before this
     * state's addition runs.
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

    /**
     * Returns the three nodes bottom to top.
     */
    @Override
    public List<Object> stack() {
        // Only the two frames belonging to this rule are read; stack2's predecessor is not
        // included in the list.
        StackState<Plus, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        return Arrays.asList(
                stack2.getNode(),
                stack1.getNode(),
                getNode()
        );
    }
}
