/*
 * Parser state for an expression inside parentheses that follow a Not symbol, so the stack reads
 * Not, "(", expression. The only symbol handled here is ")", which is shifted into a new state
 * linked back to this one.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny101 extends StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> {

    public StateExpressionOfAny101(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Not, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        // Shifting ")" rather than reducing keeps all three symbols reachable for the rule that
        // later removes the parentheses.
        return new StateRPar85(getFactory(), symbol, this);
    }

    /**
     * Returns three entries: the Not symbol, then "(", then the expression.
     */
    public List<Object> stack() {
        final StackState<LPar, StackState<Not, ? extends State>> lpar = getPrev();
        // Not sits two states below, reached through the "(" state.
        final StackState<Not, ? extends State> not = lpar.getPrev();
        return Arrays.asList(not.getNode(), lpar.getNode(), getNode());
    }
}
