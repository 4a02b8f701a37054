/*
 * Parser state for an expression that follows `not` and `(` in the linked parse stack. Its only
 * transition shifts `)` into a new state whose predecessor is this one, so the negation, both
 * parentheses and the expression can be reduced together.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

/**
 * State with an expression on top of the stack following `not` `(`. Symbol `)` is shifted.
 */
public class StateExpressionOfAny59 extends StackState<Expression<?>,
        StackState<LPar, StackState<Not, ? extends State>>> {
    public StateExpressionOfAny59(QueryRules factory, Expression<?> node, StackState<LPar,
            StackState<Not, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar48(getFactory(), symbol, this);
    }

    /**
     * Node values bottom first, collected with two prev steps: [not, (, expression].
     */
    public List<Object> stack() {
        final StackState<LPar, StackState<Not, ? extends State>> left = getPrev();
        final StackState<Not, ? extends State> pleft = left.getPrev();
        return Arrays.asList(pleft.getNode(), left.getNode(), getNode());
    }
}
