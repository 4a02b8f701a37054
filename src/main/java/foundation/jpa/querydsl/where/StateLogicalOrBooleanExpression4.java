/*
 * Parser state for a disjunction inside parentheses opened by StateLPar3, whose
 * visitLogicalOrBooleanExpression creates it. RPar shifts to StateRPar3 to close the group, and Or
 * shifts to StateOr2, the same Or state as the other parenthesized disjunctions. Nothing is
 * reduced until ')' arrives.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrBooleanExpression4 extends StackState<BooleanExpression, StackState<LPar, ? extends State>> {

    public StateLogicalOrBooleanExpression4(QueryFactory factory, BooleanExpression logicalAndBooleanExpression, StackState<LPar, ? extends State> stackState31) {
        super(factory, logicalAndBooleanExpression, stackState31);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar3(getFactory(), symbol, this);
    }

    @Override
    public State visitOr(Or symbol) {
        return new StateOr2(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<LPar, ? extends State> stackState31 = (StackState<LPar, ? extends State>) getPrev();
        
        
        
        // Result is [lpar, expression], deepest first.
        return Arrays.asList(new Object[]{stackState31.getNode(), getNode()});
    }
}
