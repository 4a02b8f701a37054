/*
 * Parser state for an expression directly above `(` in the linked parse stack. Its single
 * transition shifts `)` into a new state chained to this one, so the bracketed expression can be
 * reduced afterwards.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

/**
 * State with an expression on top of the stack following `(`. Symbol `)` is shifted.
 */
public class StateExpressionOfAny5 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {
    public StateExpressionOfAny5(QueryRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar2(getFactory(), symbol, this);
    }

    /**
     * Node values bottom first: [(, expression].
     */
    public List<Object> stack() {
        final StackState<LPar, ? extends State> left = getPrev();
        return Arrays.asList(left.getNode(), getNode());
    }
}
