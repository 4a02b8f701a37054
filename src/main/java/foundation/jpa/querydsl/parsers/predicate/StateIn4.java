/*
 * Parser state for an expression followed by In. The generic type of the prev link fixes that
 * shape, so stack() can read the expression without casts. An LPar moves the parse on to
 * StateLPar93, with this state linked beneath it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn4
        extends StackState<In, StackState<Expression<?>,? extends State>> {

    public StateIn4(QueryRules factory, In node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol)  {
        // Passing this as prev keeps the expression and In reachable from the new parenthesis
        // state.
        return new StateLPar93(getFactory(), symbol, this);
    }

    /**
     * Returns the symbols in push order, deepest first: the expression, then In.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> first = getPrev();
        return Arrays.asList(first.getNode(), getNode());
    }
}
