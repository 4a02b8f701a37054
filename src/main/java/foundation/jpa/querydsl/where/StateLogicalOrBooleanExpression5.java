/*
 * A parser state for a boolean expression shifted after an LPar that followed a Not; it only
 * shifts and never reduces. RPar moves to StateRPar5 and Or moves to StateOr2, and each takes this
 * state as its previous link, so the Not, LPar and expression stay on the chain.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrBooleanExpression5 extends StackState<BooleanExpression, StackState<LPar, StackState<Not, ? extends State>>> {

    /**
     * prev must be the LPar state, with the Not state directly under it.
     */
    public StateLogicalOrBooleanExpression5(QueryFactory factory, BooleanExpression logicalAndBooleanExpression, StackState<LPar, StackState<Not, ? extends State>> stackState29) {
        super(factory, logicalAndBooleanExpression, stackState29);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitOr(Or symbol) {
        return new StateOr2(getFactory(), symbol, this);
    }

    /**
     * Returns [not, lpar, expr], deepest first.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<Not, ? extends State>> stackState29 = getPrev();
        StackState<Not, ? extends State> stackState28 = stackState29.getPrev();
        
        
        
        return Arrays.asList(new Object[]{stackState28.getNode(), stackState29.getNode(), getNode()});
    }
}
