/*
 * Parser state for a stack holding an Expression, then a Not, then a Null on top. On every
 * lookahead it overrides (end of input, the asc, desc and nulls tokens, Or, And and Comma) it
 * performs the same reduction. The factory's is method joins the three nodes into one relational
 * expression, which is passed to the state beneath the Expression. The unchanged lookahead is then
 * replayed on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments give the stack shape from newest to oldest: this state's node is the
 * Null, its predecessor holds the Not, and that state's predecessor holds the Expression, so the
 * getPrev chains below need no casts.
 */
public class StateNull2 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {

    /**
     * The prev argument must be the Not state whose own predecessor is the Expression state,
     * because every method here walks exactly those two links.
     */
    public StateNull2(OrderRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Two getPrev steps reach the Not and the Expression entries, and a third gives the state
        // that was current before the Expression was shifted.
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        // Resuming from before drops all three entries at once, and visitRelationalExpressionOfAny
        // acts as the goto on the new expression. End must be visited again on the returned state
        // because a reduction does not consume the lookahead. Worked stack: [Expression, Not,
        // Null] becomes [relational expression], and only then is End seen.
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitToken$$$(symbol);
    }

    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitToken$$$$(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * The nulls token, like asc and desc, ends the operand here, so it also reduces before being
     * replayed.
     */
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Lists the held nodes from bottom to top (Expression, Not, Null) by reading the same links as
     * the reductions, without reducing anything.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        return Arrays.asList(operand.getNode(), operator.getNode(), getNode());
    }
}
