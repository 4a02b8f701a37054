/*
 * Parser state reached when an expression, a dot, an identifier, a left parenthesis and a list of
 * expressions sit on the parse stack, as in e.f(x, y) before its closing parenthesis. Each
 * StackState keeps one node plus a link to the state below, and this one shifts a right
 * parenthesis onto that chain.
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

public class StateCommaSeparatedListOfExpressionOfAny20 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {
    public StateCommaSeparatedListOfExpressionOfAny20(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // The new state takes this one as prev, keeping all five nodes reachable.
        return new StateRPar76(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> $3 = getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> $2 = $3.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> $1 = $2.getPrev();
        StackState<Expression<?>, ? extends State> $0 = $1.getPrev();
        // Order is bottom-first: index 0 is the expression, index 4 the list.
        return Arrays.asList($0.getNode(), $1.getNode(), $2.getNode(), $3.getNode(), getNode());
    }
}
