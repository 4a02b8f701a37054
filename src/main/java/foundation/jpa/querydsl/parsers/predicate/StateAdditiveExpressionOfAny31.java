/*
 * Parser state holding the right operand of a Gt comparison, which sits above the Gt symbol and
 * the left operand in a getPrev chain. Any of When, Or or And means the comparison is finished.
 * The three entries are folded by the factory's is method into one relational expression, that
 * expression is handed to the state that preceded the left operand, and the lookahead symbol is
 * replayed there. Plus and Minus are shifted instead, so that arithmetic keeps extending the right
 * operand.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny31
        extends StackState<Expression<?>, StackState<Gt, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny31(QueryRules factory,
            Expression<?> node,
            StackState<Gt, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // Reaching outer drops all three entries at once. It is the state that was active before
        // the left operand was pushed, and it is then asked to take a relational expression.
        StackState<Gt, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        // For a Gt b followed by Or, the factory's is receives a, the Gt symbol and b. The outer
        // state then sees a single relational expression followed by the Or.
        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // StatePlus13 is the same target used by every three-entry additive state in these files,
        // so a Plus continues the right operand in the same way whatever the comparison operator
        // is.
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus98(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Gt, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        return Arrays.asList(operandState.getNode(), operatorState.getNode(), getNode());
    }
}
