/*
 * Parser state holding a comma-separated expression list that sits above an LPar, an Identifier, a
 * Dot and an expression, in that order going down. The generic type of the predecessor chain
 * guarantees this layout, so the casts-free walks in stack() cannot fail. Only a closing
 * parenthesis is handled here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny8 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {
    public StateCommaSeparatedListOfExpressionOfAny8(QueryRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the closing parenthesis into StateRPar38 with this state as predecessor.
     */
    public State visitRPar(RPar symbol){
        return new StateRPar38(getFactory(), symbol, this);
    }

    /**
     * Returns the five nodes bottom first: expression, Dot, Identifier, LPar, then this list,
     * found by following getPrev three times below the LPar.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> lPar = getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = lPar.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        StackState<Expression<?>, ? extends State> expression = dot.getPrev();
        
        return Arrays.asList(expression.getNode(), dot.getNode(), identifier.getNode(), lPar.getNode(), getNode());
        
    }
}
