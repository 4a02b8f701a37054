/*
 * Parenthesized counterpart of StateLogicalAndBooleanExpression3: it holds `left or right` with
 * right a conjunction, inside parentheses. RPar or Or pops the three nodes, combines them with the
 * factory into one disjunction, passes it to the state below left and re-dispatches the lookahead.
 * And shifts to StateAnd2, so the conjunction keeps growing first.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndBooleanExpression6 extends StackState<BooleanExpression, StackState<Or, StackState<BooleanExpression, ? extends State>>> {

    public StateLogicalAndBooleanExpression6(QueryFactory factory, BooleanExpression booleanExpression, StackState<Or, StackState<BooleanExpression, ? extends State>> stackState26) {
        super(factory, booleanExpression, stackState26);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Or, StackState<BooleanExpression, ? extends State>> stackState26 = getPrev();
        StackState<BooleanExpression, ? extends State> stackState25 = stackState26.getPrev();
        State state24 = stackState25.getPrev();
        
        
        
        // RPar closes the group only after this reduction, so in `(a or b)` the state reached by
        // the goto consumes ')', not this one.
        return
        state24.visitLogicalOrBooleanExpression(getFactory().is(stackState25.getNode(), stackState26.getNode(), getNode()))
        .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Or, StackState<BooleanExpression, ? extends State>> stackState26 = getPrev();
        StackState<BooleanExpression, ? extends State> stackState25 = stackState26.getPrev();
        State state24 = stackState25.getPrev();
        
        
        
        // In `(a or b or c)` the second Or triggers this reduction, so `a or b` becomes the left
        // operand of the next Or.
        return
        state24.visitLogicalOrBooleanExpression(getFactory().is(stackState25.getNode(), stackState26.getNode(), getNode()))
        .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) {
        return new StateAnd2(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Or, StackState<BooleanExpression, ? extends State>> stackState26 = getPrev();
        StackState<BooleanExpression, ? extends State> stackState25 = stackState26.getPrev();
        
        
        
        // Result is [left, or, right], deepest first.
        return Arrays.asList(new Object[]{stackState25.getNode(), stackState26.getNode(), getNode()});
    }
}
