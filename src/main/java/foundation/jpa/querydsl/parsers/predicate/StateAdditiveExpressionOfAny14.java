/*
 * Reduces a relational comparison once its right-hand additive operand is complete. The stack
 * holds a left expression, a GtEqual symbol and this right operand. On End, Or or And the three
 * are combined by the factory's is rule, the result goes to the state beneath the left operand,
 * and that state then gets the same lookahead again. On Plus or Minus it shifts instead, so the
 * right operand keeps growing before the comparison is built.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny14 extends StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>> {

    /**
     * The prev chain must be a GtEqual state sitting on an expression state, because every reduce
     * method walks exactly two levels down it.
     */
    public StateAdditiveExpressionOfAny14(QueryRules factory, Expression<?> node, StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol)
        throws UnexpectedInputException {
        // The lookahead is not consumed here; after the reduction it is passed on unchanged to
        // whatever state the outer level returns.
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol)
        throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // For a >= b or c with b on top, this builds is(a, >=, b) first, so the or applies to the
        // whole comparison and not to b alone.
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
        throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Shifting keeps this state on the stack, so in a >= b + c the plus binds to b before the
     * comparison is reduced.
     */
    @Override
    public State visitPlus(Plus symbol)
        {
        return new StatePlus4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol)
        {
        return new StateMinus57(getFactory(), symbol, this);
    }

    /**
     * Gives the three stacked nodes in source order: left operand, operator symbol, right operand.
     */
    public List<Object> stack() {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
