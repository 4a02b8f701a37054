/*
 * Reduces a stack top of left parenthesis, boolean expression and right parenthesis into one
 * relational boolean expression when the next symbol is End, Or or And. Each handler walks the
 * typed prev chain down three levels. It asks the shared QueryFactory to build the value from the
 * three nodes in stack order and hands the value to the state beneath the left parenthesis. It
 * then feeds the same lookahead symbol again to whatever state that call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRPar1 extends StackState<RPar, StackState<BooleanExpression, StackState<LPar, ? extends State>>>
{
    public StateRPar1(QueryFactory factory, RPar node, StackState<BooleanExpression, StackState<LPar, ? extends State>> prev)
    {
        super(factory, node, prev);
    }
    /**
     * The End is not consumed here: after the reduction, the returned state must see End again so
     * it can reduce further or finish.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        final StackState<BooleanExpression, StackState<LPar, ? extends State>> b0 = getPrev();
        final StackState<LPar, ? extends State> b1 = b0.getPrev();
        final State b2 = b1.getPrev();
        return b2.visitRelationalBooleanExpression(getFactory().is(b1.getNode(), b0.getNode(), this.getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<BooleanExpression, StackState<LPar, ? extends State>> b0 = getPrev();
        final StackState<LPar, ? extends State> b1 = b0.getPrev();
        final State b2 = b1.getPrev();
        return b2.visitRelationalBooleanExpression(getFactory().is(b1.getNode(), b0.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<BooleanExpression, StackState<LPar, ? extends State>> b0 = getPrev();
        final StackState<LPar, ? extends State> b1 = b0.getPrev();
        final State b2 = b1.getPrev();
        return b2.visitRelationalBooleanExpression(getFactory().is(b1.getNode(), b0.getNode(), this.getNode())).visitAnd(symbol);
    }

    /**
     * Lists the nodes this state pops on reduction, bottom first: left parenthesis, expression,
     * right parenthesis, the same order as in the factory call.
     */
    public List<Object> stack() {
        final StackState<BooleanExpression, StackState<LPar, ? extends State>> b0 = getPrev();
        final StackState<LPar, ? extends State> b1 = b0.getPrev();
        return Arrays.asList(b1.getNode(), b0.getNode(), getNode());
    }
}
