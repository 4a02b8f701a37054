/*
 * Parser state holding a comma-separated expression list above an LPar, an In and an expression.
 * It differs from the variant with a Not only by that missing level, and it closes on RPar into
 * its own target state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny9 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> {
    public StateCommaSeparatedListOfExpressionOfAny9(QueryRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the closing parenthesis into StateRPar40, passing this state as predecessor.
     */
    public State visitRPar(RPar symbol){
        return new StateRPar40(getFactory(), symbol, this);
    }

    /**
     * Yields four nodes bottom first: expression, In, LPar, then this list.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> lPar = getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> in = lPar.getPrev();
        StackState<Expression<?>, ? extends State> expression = in.getPrev();
        
        return Arrays.asList(expression.getNode(), in.getNode(), lPar.getNode(), getNode());
        
    }
}
