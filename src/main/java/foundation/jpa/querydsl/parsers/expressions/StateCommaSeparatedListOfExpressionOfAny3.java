/*
 * Parser state for an expression, in, a left parenthesis and a list of expressions on the parse
 * stack, as in e in (x, y) before its closing parenthesis. A right parenthesis is shifted into
 * StateRPar19 above this state, and stack() returns the four nodes in push order.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny3 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> {
    public StateCommaSeparatedListOfExpressionOfAny3(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar19(getFactory(), symbol, this);
    }

    /**
     * Walks three links down.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> $2 = getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> $1 = $2.getPrev();
        StackState<Expression<?>, ? extends State> $0 = $1.getPrev();
        // Index 0 is the leading expression and index 3 the list.
        return Arrays.asList($0.getNode(), $1.getNode(), $2.getNode(), getNode());
    }
}
