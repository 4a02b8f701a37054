/*
 * Parser state holding the right operand of a comparison whose operator is a Tilda, with the left
 * operand two entries below. When, Or and And close the comparison: the two lower entries are read
 * back and combined with this node by the factory's is method into a relational expression. That
 * result goes to the state under the left operand, and the symbol is then dispatched again. Plus
 * and Minus are pushed onto the stack instead, so arithmetic on the right operand is read before
 * the comparison is built.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny30
        extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny30(QueryRules factory,
            Expression<?> node,
            StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // The generic type of prev guarantees that the entry below is the Tilda and the one below
        // that is the left operand, so these reads need no checks.
        StackState<Tilda, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        // The arguments follow the stack from bottom to top: left operand, Tilda, then right
        // operand.
        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus98(getFactory(), symbol, this);
    }

    /**
     * Mirrors the reductions' two getPrev steps to list the three entries in stack order, without
     * popping anything.
     */
    public List<Object> stack() {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        return Arrays.asList(operandState.getNode(), operatorState.getNode(), getNode());
    }

}
