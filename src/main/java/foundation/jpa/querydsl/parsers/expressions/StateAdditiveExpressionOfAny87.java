/*
 * Parser state that sits on top of a left operand, a GtEqual symbol and a right operand, each in
 * its own StackState link. Its visit methods choose between two moves. Plus and Minus push a new
 * state above this one and leave the comparison open. RPar, Or, And and Comma pop all three links,
 * build the comparison through the factory's is method, give it to the state underneath via
 * visitRelationalExpressionOfAny and forward the same symbol to the resulting state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bound on prev fixes the stack depth of three that every reduction in this class
 * walks.
 */
public
class StateAdditiveExpressionOfAny87
        extends StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>>
{

    public StateAdditiveExpressionOfAny87(
            SelectRules factory,
            Expression<?> node,
            StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol)
            throws UnexpectedInputException
    {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        // prev_3 is the state that existed before the left operand was pushed, so it decides where
        // the comparison goes next.
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException
    {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException
    {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        // With left GtEqual right And x, the comparison is reduced before And is seen again, so
        // And gets the whole comparison as its left side.
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol)
            throws UnexpectedInputException
    {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        State prev_3 = prev_2.getPrev();
        return prev_3.visitRelationalExpressionOfAny(getFactory().is(prev_2.getNode(), prev_1.getNode(),
                getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // Returning a new state with this as its prev is the shift; nothing is popped.
        return new StatePlus27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus204(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev_1 = getPrev();
        StackState<Expression<?>, ? extends State> prev_2 = prev_1.getPrev();
        // Reports the three stacked values, deepest first; the list cannot change size.
        return Arrays.<Object>asList(prev_2.getNode(), prev_1.getNode(), getNode());
    }
}
