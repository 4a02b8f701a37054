/*
 * State for a list of expressions that sits above '(' and an identifier. Its one handler shifts
 * ')' into StateRPar3, passing itself as the previous state. stack() rebuilds the entries
 * identifier, '(' and list from the typed chain of previous states.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpression1 extends StackState<java.util.List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> {
    public StateCommaSeparatedListOfExpression1(GroupFactory factory, java.util.List<Expression> node, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar3(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        final StackState<LPar, StackState<Identifier, ? extends State>> prev1 = getPrev();
        // The nested generic types fix the depth, so two getPrev calls reach the identifier
        // without casts.
        final StackState<Identifier, ? extends State> prev2 = prev1.getPrev();
        return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
    }
}
