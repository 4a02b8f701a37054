/*
 * Parser state for a right operand stacked above a Gt token and a left operand. RPar, Or, And and
 * Comma each end the right operand. The three values are then combined by the factory's is method,
 * the combined value is visited on the state under the left operand, and the same token is
 * replayed on the state that results. Plus and Minus extend the operand instead, pushing a new
 * state with this one as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The cell for the right operand. Its prev must be the Gt cell, whose prev holds the left operand.
 */
public class StateAdditiveExpressionOfAny84 extends StackState<Expression<?>, StackState<Gt, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny84(QueryRules factory, Expression<?> node, StackState<Gt, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * With x, Gt g and y stacked, RPar makes the state below x visit is(x, g, y), and RPar is then
     * dispatched on the state returned. Forwarding the token after the reduction lets an enclosing
     * state close the parenthesis.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // This is the state the stack falls back to once the operands and operator are popped.
        State before = left.getPrev();
        // The raw cast strips the wildcard from the right operand's type.
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    /**
     * Reduces the comparison, then hands Or to the resulting state.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State before = left.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    /**
     * Reduces the comparison, then hands And to the resulting state.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State before = left.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State before = left.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitComma(symbol);
    }

    /**
     * Shifts Plus; this cell remains on the stack below it.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus203(getFactory(), symbol, this);
    }

    /**
     * The values in stack order: left operand first, then the Gt token, then the right operand.
     * Arrays.asList returns a list whose size cannot change.
     */
    public List<Object> stack() {
        StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
