/*
 * Parser state holding an Expression, a Not and a Null, Null on top. On a right parenthesis, Or,
 * And or Comma it reduces the three nodes through the factory's is method, passing the Not node,
 * into one relational expression. It gives that expression to the state beneath the Expression as
 * a goto, then replays the lookahead on the new state. No lookahead is consumed here; every
 * handled token only closes the operand.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Generic parameters describe the stack shape, newest first: Null node, a Not state, then an
 * Expression state.
 */
public class StateNull8 extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev must be the Not state stacked on the Expression state; every method follows exactly
     * these two links.
     */
    public StateNull8(OrderRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Two getPrev steps give the Not and Expression entries; the third gives the state to
        // resume from.
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        // Reduction example: [Expression, Not, Null] followed by RPar becomes [relational
        // expression], and RPar is visited on the state returned by the goto.
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitRPar(symbol);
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

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        // Comma is handled the same way: reduce first, then forward the Comma to the
        // post-reduction state.
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        State before = operand.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(operand.getNode(), operator.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * The three held nodes from bottom to top: Expression, Not, Null.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> operand = operator.getPrev();
        return Arrays.asList(operand.getNode(), operator.getNode(), getNode());
    }
}
