/*
 * Parser state for an expression followed by a dot. Its only shown move shifts an identifier onto
 * a new state that keeps this one as its predecessor, so the expression, dot and identifier stay
 * linked for the later reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot8 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

    public StateDot8(OrderRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier177(getFactory(), symbol, this);
    }

    /**
     * Gives the rule's symbols in input order, e.g. [expr, dot].
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prevState = getPrev();
        return Arrays.asList(prevState.getNode(), getNode());
    }
}
