/*
 * Handles a left expression, a not-equals operator and a right additive expression on the stack,
 * where then, or, or and can follow. Each of those three pops the entries and has the factory's is
 * method build the comparison from the left operand, operator token and right operand. The result
 * goes to the state below, and the symbol is re-sent. Plus and minus push another state, leaving
 * the comparison unbuilt until the right side is complete.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The operator token is passed to is along with both operands, so the factory sees which
 * comparison was written.
 */
public class StateAdditiveExpressionOfAny99
        extends StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny99(QueryRules factory, Expression<?> node, StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>
                > _op___87 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___86 = _op___87.getPrev();
        State _state___85 = _e1___86.getPrev();
        // For a != b or c, is(a, !=, b) is built first, and or then goes to the state returned by
        // the lower state.
        return _state___85.visitRelationalExpressionOfAny(getFactory().is(_e1___86.getNode(), _op___87.getNode(), getNode()))
                .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>
                > _op___87 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___86 = _op___87.getPrev();
        State _state___85 = _e1___86.getPrev();
        return _state___85.visitRelationalExpressionOfAny(getFactory().is(_e1___86.getNode(), _op___87.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>
                > _op___87 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___86 = _op___87.getPrev();
        State _state___85 = _e1___86.getPrev();
        return _state___85.visitRelationalExpressionOfAny(getFactory().is(_e1___86.getNode(), _op___87.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * This pushes the same successor state as after equals; the operator below stays untouched
     * until a reduction.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus35(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus218(getFactory(), symbol, this);
    }


    public List<Object> stack() {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>
                > _op___87 = getPrev();
        StackState<Expression<?>, ? extends State
                > _e1___86 = _op___87.getPrev();
        // Entries come out as left operand, operator, right operand, matching the order they were
        // read.
        return Arrays.asList(_e1___86.getNode(), _op___87.getNode(), getNode());
    }
}
