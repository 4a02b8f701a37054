/*
 * Parser state reached after a Dot is shifted on top of an expression state. An Identifier is the
 * only symbol it accepts.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot4 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {
    public StateDot4(QueryRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the identifier into StateIdentifier97, keeping this state as predecessor.
     */
    public State visitIdentifier(Identifier symbol){
        return new StateIdentifier97(getFactory(), symbol, this);
    }

    /**
     * Returns the expression node under the dot, then the Dot, two entries bottom first.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> expression = getPrev();
        
        return Arrays.asList(expression.getNode(), getNode());
        
    }
}
