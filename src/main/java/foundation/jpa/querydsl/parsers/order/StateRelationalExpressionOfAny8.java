/*
 * Parser stack state for a right operand expression above an And and a left operand, used where
 * the input may end or go on with asc, desc, nulls, a comma, Or or And. All seven of these
 * lookaheads trigger the same reduction. The three stacked nodes go to the factory's is call, the
 * result passes as a logical-and expression to the state below the left operand, and the
 * lookahead, still unconsumed, is re-dispatched to the state that comes back. stack() exposes the
 * same three nodes without changing anything.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalExpressionOfAny8 extends StackState<Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>> {
    public StateRelationalExpressionOfAny8(OrderRules factory, Expression<?> node, StackState<And, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Two getPrev steps reach the left operand's state; its own prev is the state that was on
        // top before the left operand was pushed, and that state decides where the reduced
        // expression goes.
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        State last = parent2.getPrev();
        // The End is not consumed here: it reaches a state only after the reduction, so a stack of
        // [a, And, b] at end of input is first folded into one logical-and node.
        return last.visitLogicalAndExpressionOfAny(getFactory().is(parent2.getNode(), prev.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        State last = parent2.getPrev();
        // The asc keyword likewise waits until a, And and b have become a single node, so the
        // state that finally sees asc has the whole conjunction below it, not just b.
        return last.visitLogicalAndExpressionOfAny(getFactory().is(parent2.getNode(), prev.getNode(), getNode())).visitToken$$$(symbol);
    }

    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        State last = parent2.getPrev();
        return last.visitLogicalAndExpressionOfAny(getFactory().is(parent2.getNode(), prev.getNode(), getNode())).visitToken$$$$(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        State last = parent2.getPrev();
        return last.visitLogicalAndExpressionOfAny(getFactory().is(parent2.getNode(), prev.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        State last = parent2.getPrev();
        return last.visitLogicalAndExpressionOfAny(getFactory().is(parent2.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        State last = parent2.getPrev();
        // The nulls keyword follows the same order: reduce first, then let the resulting state
        // take the token.
        return last.visitLogicalAndExpressionOfAny(getFactory().is(parent2.getNode(), prev.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        State last = parent2.getPrev();
        return last.visitLogicalAndExpressionOfAny(getFactory().is(parent2.getNode(), prev.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Builds a new fixed-size list from Arrays.asList on each call, holding left operand, And and
     * right operand; adding to or removing from it fails.
     */
    public List<Object> stack() {
        StackState<And, StackState<Expression<?>, ? extends State>> prev = getPrev();
        StackState<Expression<?>, ? extends State> parent2 = prev.getPrev();
        return Arrays.asList(parent2.getNode(), prev.getNode(), getNode());
    }
}
