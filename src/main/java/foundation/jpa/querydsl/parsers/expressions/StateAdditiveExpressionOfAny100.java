/*
 * Holds the parser state after a left expression, an ExclEqual operator and an additive right
 * expression have been pushed. On Then, Or or And it reduces: it follows the prev links, has the
 * factory build one expression from left, operator and right, hands that to the state beneath the
 * left operand, and replays the same symbol on the state that comes back. On Plus or Minus it
 * shifts instead, so the right operand can keep growing before the comparison is built.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the stack shape. This node is the right Expression, prev holds the
 * ExclEqual symbol, and prev.prev holds the left Expression.
 */
public class StateAdditiveExpressionOfAny100 extends
        StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny100(SelectRules factory, Expression<?> node, StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> add = operator.getPrev();
        State anyState = add.getPrev();
        // Reducing consumes no input, so Then is passed on again to the state reached after the
        // relational expression is pushed.
        return anyState.visitRelationalExpressionOfAny(getFactory().is(add.getNode(), operator.getNode(), getNode()))
                .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> add = operator.getPrev();
        State anyState = add.getPrev();
        return anyState.visitRelationalExpressionOfAny(getFactory().is(add.getNode(), operator.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> add = operator.getPrev();
        State anyState = add.getPrev();
        return anyState.visitRelationalExpressionOfAny(getFactory().is(add.getNode(), operator.getNode(), getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // Shifting leaves the comparison open. For a != b + c, the Plus after b is pushed here
        // rather than closing a != b first.
        return new StatePlus35(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus219(getFactory(), symbol, this);
    }

    /**
     * Lists the three node values from bottom to top, for example [left, ExclEqual symbol, right],
     * as a fixed-size list from Arrays.asList.
     */
    public List<Object> stack() {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> add = operator.getPrev();
        return Arrays.asList(add.getNode(), operator.getNode(), getNode());
    }
}
