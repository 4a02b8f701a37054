/*
 * Parser state for a disjunction just after an opening parenthesis. RPar shifts to StateRPar1 to
 * close the group, and Or shifts to StateOr2 to add an operand. Nothing is reduced here, so the
 * parenthesis and the expression stay on the stack until ')' is seen.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrBooleanExpression2 extends StackState<BooleanExpression, StackState<LPar, ? extends State>> {

    public StateLogicalOrBooleanExpression2(QueryFactory factory, BooleanExpression logicalAndBooleanExpression, StackState<LPar, ? extends State> stackState17) {
        super(factory, logicalAndBooleanExpression, stackState17);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitOr(Or symbol) {
        return new StateOr2(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<LPar, ? extends State> stackState17 = (StackState<LPar, ? extends State>) getPrev();
        
        
        
        // Result is [lpar, expression], deepest first.
        return Arrays.asList(new Object[]{stackState17.getNode(), getNode()});
    }
}
