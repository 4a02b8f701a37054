/*
 * Parser state holding the right operand of an Equal comparison, stacked over the Equal symbol and
 * the left operand. Plus and Minus shift new states so the operand can grow. Then, Or and And
 * close the comparison: the factory's is method combines the three nodes, the state below the left
 * operand receives the result, and the symbol is replayed there.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Only Then, Or and And reduce in this state; RPar and Comma are not overridden here.
 */
public
class StateAdditiveExpressionOfAny99
        extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>>
{

    public StateAdditiveExpressionOfAny99(
            SelectRules factory,
            Expression<?> node,
            StackState<Equal, StackState<Expression<?>, ? extends State>> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol)
            throws UnexpectedInputException
    {
        StackState<Equal, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        // With left Equal right Then x, the comparison is built before Then is processed, so the
        // state that handles Then sees one finished relational expression.
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException
    {
        StackState<Equal, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException
    {
        StackState<Equal, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // For left Equal a + b, the sum is finished before the reduction runs.
        return new StatePlus35(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus219(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Equal, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        // Left operand, Equal symbol and right operand, deepest first.
        return Arrays.<Object>asList(prev_2.getNode(), prev_1.getNode(), getNode());
    }
}
