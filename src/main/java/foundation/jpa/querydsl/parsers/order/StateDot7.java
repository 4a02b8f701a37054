package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state reached after a Dot that follows an expression; the stack below it holds that
 * expression, so the state's generic type pins the previous state to an Expression node.
 */
public class StateDot7 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

    public StateDot7(OrderRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    
    @Override
    public State visitIdentifier(Identifier symbol) {
        // An identifier after the dot is shifted: the new state keeps this one as its predecessor,
        // so the expression and the dot stay on the stack until it reduces.
        return new StateIdentifier162(getFactory(), symbol, this);
    }

    /**
     * Returns the symbols of the current rule in input order, expression first and dot last, e.g.
     * [expr, dot].
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prevState = getPrev();
        return Arrays.asList(prevState.getNode(), getNode());
    }
}
