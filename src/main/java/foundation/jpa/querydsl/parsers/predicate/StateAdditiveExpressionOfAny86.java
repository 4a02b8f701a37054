/*
 * Parser state for a right operand on top of a GtEqual token and a left operand. A closing token
 * (RPar, Or, And or Comma) causes a reduction: the factory's is method builds one value from the
 * three nodes, and the state under the left operand visits that value. The token is then replayed
 * on the state produced. Plus and Minus are shifted, letting the right operand grow before the
 * comparison is formed.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Stack cell whose prev must be the GtEqual cell. The left operand cell is one level further down.
 */
public class StateAdditiveExpressionOfAny86 extends StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny86(QueryRules factory, Expression<?> node, StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: x, GtEqual q and y stacked, then RPar. The state under x receives is(x, q, y), and
     * RPar is dispatched on the state returned so an outer state can match the parenthesis.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // Parsing continues from here after the left operand, operator and right operand are
        // consumed.
        State before = left.getPrev();
        // The right operand loses its wildcard type through the raw cast.
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    /**
     * Or causes the same reduction and is then forwarded.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State before = left.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    /**
     * And causes the same reduction and is then forwarded.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State before = left.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State before = left.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus27(getFactory(), symbol, this);
    }

    /**
     * Shifts Minus on top of this cell, so the difference becomes part of the right operand.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus203(getFactory(), symbol, this);
    }

    /**
     * Returns the three nodes from bottom to top as a fixed-size list.
     */
    public List<Object> stack() {
        StackState<GtEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
