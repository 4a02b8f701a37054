/*
 * Holds a parsed list of expressions over a left parenthesis, an identifier, a dot and an
 * expression, linked from nearest to deepest through prev. Reading a right parenthesis pushes
 * StateRPar100. stack() recovers the four lower nodes plus this one, in the order they were
 * pushed.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny28 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {

    public StateCommaSeparatedListOfExpressionOfAny28(OrderRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }
  
    /**
     * Pushes the parenthesis state, passing getFactory() along and this state as its predecessor.
     */
    public State visitRPar(RPar symbol) {
        return new StateRPar100(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The chain shape is set by the constructor's parameter type, so the raw cast here matches
        // the four links walked below.
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = (StackState)getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        StackState<Expression<?>, ? extends State> expression = dot.getPrev();
        // Index 0 holds the expression four links down, index 4 this list; the list is fixed-size.
        return Arrays.asList(expression.getNode(), dot.getNode(), identifier.getNode(), lPar.getNode(), getNode());
    }
}
