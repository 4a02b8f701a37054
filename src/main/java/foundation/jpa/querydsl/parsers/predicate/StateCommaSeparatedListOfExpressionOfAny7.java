/*
 * Parser state holding a comma-separated list of expressions that sits above an LPar, an In, a Not
 * and an expression. The nested generic type of the predecessor fixes that stack shape at compile
 * time. A closing parenthesis is the only symbol handled here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny7 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> {
    public StateCommaSeparatedListOfExpressionOfAny7(QueryRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the closing parenthesis into StateRPar37, keeping this state as its predecessor so
     * the whole five-node chain stays reachable.
     */
    public State visitRPar(RPar symbol){
        return new StateRPar37(getFactory(), symbol, this);
    }

    /**
     * Walks down four predecessors and returns the nodes bottom first: expression, Not, In, LPar,
     * then this list, five entries in all.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> lPar = getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> in = lPar.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> not = in.getPrev();
        StackState<Expression<?>, ? extends State> expression = not.getPrev();
        
        return Arrays.asList(expression.getNode(), not.getNode(), in.getNode(), lPar.getNode(), getNode());
        
    }
}
