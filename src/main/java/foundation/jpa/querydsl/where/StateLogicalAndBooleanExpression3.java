/*
 * Parser state for `left or right` where right is a conjunction, with left and the Or token in the
 * two nodes beneath. On End or Or it pops all three nodes and joins them through the factory into
 * one disjunction. It then hands that to the state below left and re-dispatches the lookahead. On
 * And it shifts instead, so `a or b and c` groups as `a or (b and c)`.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndBooleanExpression3 extends StackState<BooleanExpression, StackState<Or, StackState<BooleanExpression, ? extends State>>> {

    public StateLogicalAndBooleanExpression3(QueryFactory factory, BooleanExpression booleanExpression, StackState<Or, StackState<BooleanExpression, ? extends State>> stackState22) {
        super(factory, booleanExpression, stackState22);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Or, StackState<BooleanExpression, ? extends State>> stackState22 = getPrev();
        StackState<BooleanExpression, ? extends State> stackState21 = stackState22.getPrev();
        State state20 = stackState21.getPrev();
        
        
        
        // The factory gets left, the Or token and right in source order; the result goes to
        // state20, which lies below all three, so it replaces them on the stack.
        return
        state20.visitLogicalOrBooleanExpression(getFactory().is(stackState21.getNode(), stackState22.getNode(), getNode()))
        .visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Or, StackState<BooleanExpression, ? extends State>> stackState22 = getPrev();
        StackState<BooleanExpression, ? extends State> stackState21 = stackState22.getPrev();
        State state20 = stackState21.getPrev();
        
        
        
        // Reducing before an Or lookahead gives left grouping: in `a or b or c`, `a or b` is built
        // when the second Or arrives and becomes the left operand of the next one.
        return
        state20.visitLogicalOrBooleanExpression(getFactory().is(stackState21.getNode(), stackState22.getNode(), getNode()))
        .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) {
        // The right operand is still growing, so the Or reduction waits until the conjunction is
        // complete.
        return new StateAnd1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Or, StackState<BooleanExpression, ? extends State>> stackState22 = getPrev();
        StackState<BooleanExpression, ? extends State> stackState21 = stackState22.getPrev();
        
        
        
        return Arrays.asList(new Object[]{stackState21.getNode(), stackState22.getNode(), getNode()});
    }
}
