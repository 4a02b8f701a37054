/*
 * Parser state for the right operand of a less-or-equal comparison, sitting on the LtEqual token
 * and the left operand. When End, Or or And arrives it reduces the whole comparison. Two getPrev
 * calls reach the operator and left states, and a third reaches the state the comparison belongs
 * to. The factory's is builds the node from left, operator and right; that state receives it as a
 * relational boolean expression before the lookahead is replayed. Each constructor's parameter
 * type fixes the stack shape below, so no casts are needed.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression13 extends StackState<Expression, StackState<LtEqual, StackState<Expression, ? extends State>>> {
    public StateExpression13(QueryFactory factory, Expression node, StackState<LtEqual, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * At End, for n <= 10 as the whole condition, the state below n receives is(n, <=, 10) and
     * then sees End itself.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Three-entry frame, left operand first.
     */
    public List<Object> stack() {
        StackState<LtEqual, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        return Arrays.<Object>asList(leftState.getNode(), operatorState.getNode(), getNode());
    }
}
