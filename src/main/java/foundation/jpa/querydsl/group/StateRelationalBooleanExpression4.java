/*
 * Combines a stacked BooleanExpression, And and BooleanExpression into one logical-and expression
 * through the factory's is method when an RPar, Or or And follows. The handlers walk down two
 * frames to the state beneath the left operand, push the factory's result there through
 * visitLogicalAndBooleanExpression, and then forward the lookahead to the state that call returns.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalBooleanExpression4 extends StackState<BooleanExpression, StackState<And, StackState<BooleanExpression, ? extends State>>> {
    
    public StateRelationalBooleanExpression4(GroupFactory factory, BooleanExpression node, StackState<And, StackState<BooleanExpression, ? extends State>> prev) {
        super(factory, node, prev);
    }
    
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<And, StackState<BooleanExpression, ? extends State>> andStack = getPrev();
        StackState<BooleanExpression, ? extends State> booleanStack = andStack.getPrev();
        State nextState = booleanStack.getPrev();
        // Arguments are left operand, And token, right operand, the same order stack() returns.
        return nextState.visitLogicalAndBooleanExpression(
               getFactory().is(booleanStack.getNode(), andStack.getNode(), getNode())
            ).visitRPar(symbol);
    }
    
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<And, StackState<BooleanExpression, ? extends State>> andStack = getPrev();
        StackState<BooleanExpression, ? extends State> booleanStack = andStack.getPrev();
        State nextState = booleanStack.getPrev();
        return nextState.visitLogicalAndBooleanExpression(
               getFactory().is(booleanStack.getNode(), andStack.getNode(), getNode())
            ).visitOr(symbol);
    }
    
    /**
     * Because an And lookahead reduces before it is forwarded, a AND b AND c first becomes (a AND
     * b), and that result is what the third operand is joined to.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<And, StackState<BooleanExpression, ? extends State>> andStack = getPrev();
        StackState<BooleanExpression, ? extends State> booleanStack = andStack.getPrev();
        State nextState = booleanStack.getPrev();
        return nextState.visitLogicalAndBooleanExpression(
               getFactory().is(booleanStack.getNode(), andStack.getNode(), getNode())
            ).visitAnd(symbol);
    }
    
    /**
     * Returns the three stacked nodes bottom to top: left operand, And, right operand.
     */
    public List<Object> stack() {
        StackState<And, StackState<BooleanExpression, ? extends State>> andStack = getPrev();
        StackState<BooleanExpression, ? extends State> booleanStack = andStack.getPrev();
        return Arrays.asList(booleanStack.getNode(), andStack.getNode(), getNode());
    }
    
}
