/*
 * Parser state for the right operand of a comparison whose operator is ExclEqual. The stack is a
 * chain of StackState objects linked through getPrev, holding the left operand, the operator and
 * this node from the bottom up. On When, Or or And it reduces: it reads the two lower entries,
 * builds a relational expression with the factory's is method, and gives that to the state below
 * the three entries. The same symbol is then sent again to the state that call returns. On Plus or
 * Minus it shifts instead.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters fix the stack shape that every method here depends on: the previous entry
 * holds an ExclEqual, and the entry below that holds an expression.
 */
public class StateAdditiveExpressionOfAny29
        extends StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny29(QueryRules factory,
            Expression<?> node,
            StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // Walking prev twice reaches the left operand; its own prev is the state that was current
        // before the whole comparison began, and it receives the reduced result.
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        // The reduction runs before the When is handled. The When is re-dispatched to whatever
        // visitRelationalExpressionOfAny returns, so the enclosing context, not this state,
        // decides what comes after the finished comparison.
        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * Plus is shifted rather than reduced, so the right operand can still grow. With a, ExclEqual
     * and b on the stack, a following Plus is pushed on top of b's state and no relational
     * expression is built yet.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus98(getFactory(), symbol, this);
    }

    /**
     * Gives the stack entries of this rule from the bottom up: the left operand, the operator,
     * then the right operand.
     */
    public List<Object> stack() {
        // Reads the same two links as the reductions but only reports them; the stack is left
        // unchanged.
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        return Arrays.asList(operandState.getNode(), operatorState.getNode(), getNode());
    }

}
