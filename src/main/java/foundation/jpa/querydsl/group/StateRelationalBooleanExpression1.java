/*
 * Passes a lone BooleanExpression on unchanged as a logical-and boolean expression when an RPar,
 * Or or And follows, then forwards that lookahead to the state returned.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Prev is a plain State rather than a typed frame, because this state sits directly on whatever
 * state pushed the expression.
 */
public class StateRelationalBooleanExpression1 extends StackState<BooleanExpression, State> {
    
    public StateRelationalBooleanExpression1(GroupFactory factory, BooleanExpression node, State prev) {
        super(factory, node, prev);
    }
    
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // No factory call here: the reduction only relabels the node, so the same
        // BooleanExpression object moves down one level.
        State prevState = getPrev();
        return prevState.visitLogicalAndBooleanExpression(getNode()).visitRPar(symbol);
    }
    
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitLogicalAndBooleanExpression(getNode()).visitOr(symbol);
    }
    
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prevState = getPrev();
        return prevState.visitLogicalAndBooleanExpression(getNode()).visitAnd(symbol);
    }
    
    /**
     * A single-element stack.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
    
}
