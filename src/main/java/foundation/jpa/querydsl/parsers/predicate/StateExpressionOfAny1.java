/*
 * Parser state holding a lone expression directly above the base state; at end of input it is
 * turned into a predicate by the factory's is0 rule.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny1 extends StackState<Expression<?>, State> {

    public StateExpressionOfAny1(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    // At end of input, reduce the expression to a predicate and pass the end on.
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        final State stack1 = getPrev();
        // The previous state receives the predicate via visitPredicate, and the state it returns
        // is given the same End, so the reduction and the handling of End happen in one call.
        return stack1.visitPredicate(getFactory().is0(getNode())).visitEnd(symbol);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
