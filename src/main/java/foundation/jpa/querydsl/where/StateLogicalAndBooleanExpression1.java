/*
 * Parser state holding a conjunction at the outermost level, where input may end. On End or Or it
 * reduces the conjunction alone to a disjunction on the predecessor, then re-dispatches the same
 * lookahead to the state that results. On And it shifts, so 'and' binds tighter than 'or'.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndBooleanExpression1 extends StackState<BooleanExpression, State> {

    public StateLogicalAndBooleanExpression1(QueryFactory factory, BooleanExpression booleanExpression, State state15) {
        super(factory, booleanExpression, state15);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        State state15 = getPrev();
        
        
        // The node passes unchanged, with no factory call, because a single conjunction already is
        // a disjunction of one operand; for `a and b` followed by End, that conjunction becomes
        // the disjunction.
        return
        state15.visitLogicalOrBooleanExpression(getNode())
        .visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State state15 = getPrev();
        
        
        return
        state15.visitLogicalOrBooleanExpression(getNode())
        .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) {
        return new StateAnd1(getFactory(), symbol, this);
    }

    /**
     * Only this node is returned.
     */
    public List<Object> stack() {
        
        return Arrays.asList(new Object[]{getNode()});
    }
}
