/*
 * Reduces a Gt comparison after its right additive operand has been read. The stack holds the left
 * expression, the Gt symbol and this node. Else, When, Or and And each close the operand: the
 * factory's is rule combines the three items, the state below the left operand takes the result,
 * and the returned state is visited with the same lookahead. Plus and Minus are shifted, leaving
 * this state on the stack so arithmetic binds to the right operand first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny152 extends StackState<Expression<?>, StackState<Gt, StackState<Expression<?>, ? extends State>>> {

    /**
     * Prev has to be a Gt state whose own prev carries the left expression, since each reduce
     * reads through both.
     */
    public StateAdditiveExpressionOfAny152(QueryRules factory, Expression<?> node, StackState<Gt, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol)
        throws UnexpectedInputException {
        // Else cannot be shifted here, so a > b is reduced to one relational expression and Else
        // is handed to the outer state.
        StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol)
        throws UnexpectedInputException {
        // For When the comparison is likewise completed first, then the When is re-dispatched to
        // the returned state.
        StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException {
        StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // With a > b or c, the outer state builds its or from is(a, >, b) and c, so the comparison
        // binds tighter than or.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Shifting keeps this state below the new one, so in a > b + c the sum b + c is the right
     * operand.
     */
    @Override
    public State visitPlus(Plus symbol)
        {
        return new StatePlus42(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol)
        {
        return new StateMinus280(getFactory(), symbol, this);
    }

    /**
     * Lists the stacked nodes as the input had them: left operand, Gt symbol, right operand.
     */
    public List<Object> stack() {
        StackState<Gt, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
