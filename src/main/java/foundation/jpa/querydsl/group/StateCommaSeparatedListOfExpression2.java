/*
 * State for a list of expressions above '(' and an identifier, structured like
 * StateCommaSeparatedListOfExpression1. Its one handler shifts ')' into StateRPar5 instead, with
 * this state as that successor's previous state. stack() returns the identifier, '(' and list,
 * bottom to top.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpression2 extends StackState<java.util.List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> {
    public StateCommaSeparatedListOfExpression2(GroupFactory factory, java.util.List<Expression> node, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar5(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        final StackState<LPar, StackState<Identifier, ? extends State>> prev1 = getPrev();
        // Two typed steps down reach the identifier; a shallower chain would not match the
        // declared generic type.
        final StackState<Identifier, ? extends State> prev2 = prev1.getPrev();
        return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
    }
}
