/*
 * Reduces a stacked Expression, In, LPar, List of Object and RPar into a relational boolean
 * expression when an RPar, Or or And follows. Each handler walks the frame chain down to the state
 * beneath the Expression, passes the five nodes bottom to top to the factory's is method, hands
 * the result to that state through visitRelationalBooleanExpression, and then forwards the
 * lookahead to whatever state comes back.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The stack shape is fixed by the generics: RPar on top, then the List of Object frame, the LPar,
 * the In, and the Expression, whose prev may be any State.
 */
public class StateRPar9 extends StackState<RPar, StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>>> {
    
    public StateRPar9(GroupFactory factory, RPar node, StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> prev) {
        super(factory, node, prev);
    }
    
    /**
     * A further RPar can only be handled once the In form is reduced, so the reduction comes first
     * and the RPar is then forwarded.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> prevStack = getPrev();
        StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> lparStack = prevStack.getPrev();
        StackState<In, StackState<Expression, ? extends State>> inStack = lparStack.getPrev();
        StackState<Expression, ? extends State> expressionStack = inStack.getPrev();
        State nextState = expressionStack.getPrev();
        // For a stacked sequence x in ( [1, 2] ) the call is is(x, in, lpar, [1, 2], rpar), and
        // the result is pushed onto nextState as a relational boolean expression.
        return nextState.visitRelationalBooleanExpression(
               getFactory().is(expressionStack.getNode(), inStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode())
            ).visitRPar(symbol);
    }
    
    /**
     * Or and And also trigger the reduction, so the In test is a finished value before either
     * operator is forwarded.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> prevStack = getPrev();
        StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> lparStack = prevStack.getPrev();
        StackState<In, StackState<Expression, ? extends State>> inStack = lparStack.getPrev();
        StackState<Expression, ? extends State> expressionStack = inStack.getPrev();
        State nextState = expressionStack.getPrev();
        return nextState.visitRelationalBooleanExpression(
               getFactory().is(expressionStack.getNode(), inStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode())
            ).visitOr(symbol);
    }
    
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> prevStack = getPrev();
        StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> lparStack = prevStack.getPrev();
        StackState<In, StackState<Expression, ? extends State>> inStack = lparStack.getPrev();
        StackState<Expression, ? extends State> expressionStack = inStack.getPrev();
        State nextState = expressionStack.getPrev();
        return nextState.visitRelationalBooleanExpression(
               getFactory().is(expressionStack.getNode(), inStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode())
            ).visitAnd(symbol);
    }
    
    /**
     * Returns the five stacked nodes bottom to top.
     */
    public List<Object> stack() {
        // Reads the frames in the same order as the handlers but makes no factory or visit call.
        StackState<List<Object>, StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> prevStack = getPrev();
        StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> lparStack = prevStack.getPrev();
        StackState<In, StackState<Expression, ? extends State>> inStack = lparStack.getPrev();
        StackState<Expression, ? extends State> expressionStack = inStack.getPrev();
        return Arrays.asList(expressionStack.getNode(), inStack.getNode(), lparStack.getNode(), prevStack.getNode(), getNode());
    }
    
}
