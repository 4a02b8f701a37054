/*
 * Parser state for a comparison whose right operand is still open: its own node is the right
 * expression, the link below holds a Gt symbol and the link below that holds the left expression.
 * Plus and Minus are shifted so the right operand can keep growing. RPar, Or, And and Comma close
 * it: the factory's is method combines the three nodes, the result goes to the state under them,
 * and the same symbol is replayed on the state that comes back.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public
class StateAdditiveExpressionOfAny85
        extends StackState<Expression<?>, StackState<Gt, StackState<Expression<?>, ? extends State>>>
{

    public StateAdditiveExpressionOfAny85(
            SelectRules factory,
            Expression<?> node,
            StackState<Gt, StackState<Expression<?>, ? extends State>> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol)
            throws UnexpectedInputException
    {
        // Each getPrev steps one link down the stack, and the nested generic types guarantee that
        // the Gt link and the left expression link are both there.
        StackState<Gt, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        // The comparison is handed on as a relational expression before RPar is processed, so in
        // (left Gt right) the parenthesis closes around the finished comparison.
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException
    {
        StackState<Gt, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException
    {
        StackState<Gt, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol)
            throws UnexpectedInputException
    {
        StackState<Gt, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // This state stays below the new one, so with left Gt b + c the sum b + c is formed first
        // and only then compared with left.
        return new StatePlus27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus204(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Gt, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        // Bottom first: left operand, Gt symbol, right operand, in a fixed-size list.
        return Arrays.<Object>asList(prev_2.getNode(), prev_1.getNode(), getNode());
    }
}
