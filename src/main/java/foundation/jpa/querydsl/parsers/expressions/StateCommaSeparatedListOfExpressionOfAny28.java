/*
 * Parser state for the stack shape expression, dot, identifier, left parenthesis, list of
 * expressions, as in e.f(x, y) before its closing parenthesis. A right parenthesis becomes
 * StateRPar100 linked above this state, and stack() returns the five nodes in the order they were
 * pushed.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny28 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {
    public StateCommaSeparatedListOfExpressionOfAny28(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // This becomes the new state's prev, so nothing below is lost.
        return new StateRPar100(getFactory(), symbol, this);
    }

    /**
     * Walks four predecessors.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $3 = getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $2 = $3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $1 = $2.getPrev();
        StackState<Expression<?>, ? extends State> $0 = $1.getPrev();
        // Arrays.asList yields a fixed-size list; index 0 is the expression, index 4 the list.
        return Arrays.asList($0.getNode(), $1.getNode(), $2.getNode(), $3.getNode(), getNode());
    }
}
