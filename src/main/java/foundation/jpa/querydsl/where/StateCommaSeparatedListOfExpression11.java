/*
 * Parser state with the same five-frame shape as StateCommaSeparatedListOfExpression10, Object .
 * Identifier ( list of expressions. It differs only in that visitRPar shifts the closing
 * parenthesis into StateRPar19.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpression11 extends StackState<List<Expression>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> {
    public StateCommaSeparatedListOfExpression11(QueryFactory factory, List<Expression> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Only a closing parenthesis is accepted here; the new StateRPar19 keeps this frame as its
     * prev, so all five frames stay reachable from it.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar19(getFactory(), symbol, this);
    }

    /**
     * Returns the Object, Dot, Identifier, LPar and list nodes in stack order, after walking four
     * prev links.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev_1 = (StackState)getPrev();
        StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> prev_2 = prev_1.getPrev();
        StackState<Dot, StackState<Object, ? extends State>> prev_3 = prev_2.getPrev();
        StackState<Object, ? extends State> prev_4 = prev_3.getPrev();
        prev_4.getPrev();
        return Arrays.asList(
            prev_4.getNode(), 
            prev_3.getNode(), 
            prev_2.getNode(), 
            prev_1.getNode(), (Object)
            getNode()
        );
    }
}
