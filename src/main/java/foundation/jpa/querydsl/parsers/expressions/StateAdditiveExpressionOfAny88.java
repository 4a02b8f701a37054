/*
 * Handles the point in a parse where a left operand, LtEqual and a right operand are stacked, and
 * the next symbol decides whether the right operand is complete. Plus and Minus mean it is not, so
 * a new state is pushed that keeps this one as its prev. RPar, Or, And and Comma mean it is. The
 * factory's is method then turns the three nodes, in stack order, into one relational expression,
 * the state below the left operand takes it, and the symbol is replayed there.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public
class StateAdditiveExpressionOfAny88
        extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>>
{

    public StateAdditiveExpressionOfAny88(
            SelectRules factory,
            Expression<?> node,
            StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol)
            throws UnexpectedInputException
    {
        // prev_1 carries the LtEqual symbol and prev_2 the left operand; is receives the operator
        // symbol as well as both operands.
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException
    {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException
    {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol)
            throws UnexpectedInputException
    {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        // In a comma-separated list, left LtEqual right, x reduces here, and Comma is then handled
        // by the state that received the comparison.
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // For left LtEqual a + b the plus is shifted, so a + b is complete before the comparison
        // is built.
        return new StatePlus27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus204(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        // Same three values, in the same order, as those handed to is during a reduction.
        return Arrays.<Object>asList(prev_2.getNode(), prev_1.getNode(), getNode());
    }
}
