/*
 * Parser state for a complete disjunction at the outermost level. End reduces it to a predicate
 * with the factory's one-argument is and re-dispatches End to the state that yields. Or shifts so
 * that another operand can follow.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrBooleanExpression1 extends StackState<BooleanExpression, State> {

    public StateLogicalOrBooleanExpression1(QueryFactory factory, BooleanExpression logicalAndBooleanExpression, State state16) {
        super(factory, logicalAndBooleanExpression, state16);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State state16 = getPrev();
        
        
        return
        state16.visitPredicate(getFactory().is(getNode()))
        .visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) {
        // Or shifts here instead of reducing, so the predicate is built only when End shows no
        // operand remains.
        return new StateOr1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        
        return Arrays.asList(new Object[]{getNode()});
    }
}
