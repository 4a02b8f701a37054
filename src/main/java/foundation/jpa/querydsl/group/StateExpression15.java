/*
 * Holds the right operand of a less-or-equal comparison, with the LtEqual token and the left
 * operand in the two states beneath it. RPar, Or and And each close the comparison. The factory's
 * three-argument is combines the operands and operator into a relational boolean expression, which
 * is pushed onto the state below the left operand. The lookahead token is then visited on the
 * state that comes back, so it is handled after the reduction rather than lost.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression15 extends StackState<Expression, StackState<LtEqual, StackState<Expression, ? extends State>>> {
    public StateExpression15(GroupFactory factory, Expression node, StackState<LtEqual, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // This state is the operand, its prev is the operator state and the next is the left
        // operand; outer is where the relational expression is pushed.
        StackState<LtEqual, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.
            visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).
            visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        // The visit on outer returns a state, and the Or token is then dispatched to that state in
        // the same expression.
        return outer.
            visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).
            visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<LtEqual, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.
            visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).
            visitAnd(symbol);
    }

    /**
     * Only the three values of this rule are listed, not anything below the left operand.
     */
    public List<Object> stack() {
        StackState<LtEqual, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        return Arrays.<Object>asList(left.getNode(), operator.getNode(), getNode());
    }
}
