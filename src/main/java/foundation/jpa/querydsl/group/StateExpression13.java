/*
 * Holds the right operand of a less-than comparison, with the Lt token and the left operand in the
 * two states beneath it. A closing parenthesis, Or or And ends the comparison: the three values
 * are taken off the chain and the factory builds a relational boolean expression from them. That
 * result goes to the state found under the left operand, and the same token is then passed to the
 * state that call returns.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression13 extends StackState<Expression, StackState<Lt, StackState<Expression, ? extends State>>> {
    public StateExpression13(GroupFactory factory, Expression node, StackState<Lt, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The walk goes down the chain: prev is the Lt state, its prev holds the left operand, and
        // that one's prev receives the reduced value.
        StackState<Lt, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        // The reduction does not consume the lookahead, so RPar is passed again to the state
        // reached after the relational expression is pushed.
        return outer.
            visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).
            visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Lt, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.
            visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).
            visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Lt, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        final State outer = left.getPrev();
        return outer.
            visitRelationalBooleanExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).
            visitAnd(symbol);
    }

    /**
     * Values come out deepest first, so "a < b" gives [a, Lt token, b].
     */
    public List<Object> stack() {
        StackState<Lt, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        return Arrays.<Object>asList(left.getNode(), operator.getNode(), getNode());
    }
}
