/*
 * Parser state with an expression, not, in, a left parenthesis and a list of expressions on the
 * parse stack, the shape of e not in (x, y) before the closing parenthesis. A right parenthesis is
 * shifted into StateRPar98, which links back to this state, and stack() collects the five nodes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny26 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> {
    public StateCommaSeparatedListOfExpressionOfAny26(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // Passing this as prev keeps all five nodes reachable from the new state.
        return new StateRPar98(getFactory(), symbol, this);
    }

    /**
     * Walks four links down.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> $4 = getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> $3 = $4.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> $2 = $3.getPrev();
        StackState<Expression<?>, ? extends State> $1 = $2.getPrev();
        // Result order runs from the leading expression at index 0 to the list at index 4.
        return Arrays.asList($1.getNode(), $2.getNode(), $3.getNode(), $4.getNode(), getNode());
    }
}
