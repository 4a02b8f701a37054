/*
 * State for a list of expressions above '(', an identifier, a dot and an object. It waits for ')',
 * which is shifted into StateRPar7 with this state as that successor's previous state. The nested
 * generic type records the exact depth of the stack below, so stack() can walk it without casts.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpression3 extends StackState<java.util.List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> {
    public StateCommaSeparatedListOfExpression3(GroupFactory factory, java.util.List<Expression> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // ')' is the one symbol this class overrides. Any other lookahead falls to the inherited
        // visit method.
        return new StateRPar7(getFactory(), symbol, this);
    }

    /**
     * Five entries, bottom to top: object, dot, identifier, "(", list.
     */
    public List<Object> stack() {
        final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev1 = getPrev();
        // The second step reaches the identifier, the third the dot, and the fourth the object at
        // the bottom of this chain.
        final StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev2 = prev1.getPrev();
        final StackState<Dot, StackState<Object, ? extends State>> prev3 = prev2.getPrev();
        final StackState<Object, ? extends State> prev4 = prev3.getPrev();
        return Arrays.asList(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode());
    }
}
