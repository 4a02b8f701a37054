/*
 * Holds the right-hand operand of a Lt comparison on top of a stack of StackState links, with the
 * Lt symbol one link down and the left operand two links down. A following Plus or Minus extends
 * that operand by shifting a new state that keeps this one as its prev. RPar, Or, And or Comma end
 * it: the left, Lt and right nodes go to the factory's is method, and the state beneath the left
 * operand receives the result through visitRelationalExpressionOfAny. The triggering symbol is
 * then visited again on whatever state that call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public
class StateAdditiveExpressionOfAny86
        extends StackState<Expression<?>, StackState<Lt, StackState<Expression<?>, ? extends State>>>
{

    public StateAdditiveExpressionOfAny86(
            SelectRules factory,
            Expression<?> node,
            StackState<Lt, StackState<Expression<?>, ? extends State>> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol)
            throws UnexpectedInputException
    {
        StackState<Lt, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        // Visiting RPar again on the returned state lets a closing parenthesis or an outer
        // operator act on the completed comparison rather than on the bare right operand.
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException
    {
        StackState<Lt, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        // Or binds looser than the comparison, so left Lt right Or x reduces here first, and the
        // Or then joins the comparison with x.
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException
    {
        StackState<Lt, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol)
            throws UnexpectedInputException
    {
        StackState<Lt, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // Minus, like Plus, is shifted rather than reduced, which keeps subtraction inside the
        // right operand.
        return new StateMinus204(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Lt, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        // Same order as the reduction uses: left operand, Lt symbol, right operand.
        return Arrays.<Object>asList(prev_2.getNode(), prev_1.getNode(), getNode());
    }
}
