/*
 * Reduces a five-symbol sequence of an expression, In, LPar, a list of expressions and RPar once
 * the in-list's closing parenthesis is on top. This happens when the next token is RPar, Or, And
 * or Comma. Each handler climbs four prev links to the state under the left-hand expression. It
 * passes the factory's is result for the five nodes to that state's visitRelationalExpressionOfAny
 * and replays the lookahead on the state returned. stack lists the same five nodes without
 * reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type fixes the frames below this RPar: the list, then LPar, In, the left-hand
 * expression, and finally any state.
 */
public class StateRPar72 extends StackState<RPar,StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>>> {
    public StateRPar72(QueryRules factory, RPar n, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, n, prev);
    }

    @Override
    public State visitRPar(
        RPar n
    ) throws UnexpectedInputException {

        // Frames are read top down: p1 holds the list, p2 the LPar, p3 the In, p4 the left-hand
        // expression and p5 the state under them all.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p1 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        // For x in (1, 2) followed by or, the nodes x, In, LPar, the list of 1 and 2, and RPar
        // become one relational expression handed to p5, and Or is then replayed on the state that
        // call returns.
        return p5
            .visitRelationalExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
            .visitRPar(n);
    }

    @Override
    public State visitOr(
        Or n
    ) throws UnexpectedInputException {

        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p1 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitRelationalExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
            .visitOr(n);
    }

    @Override
    public State visitAnd(
        And n
    ) throws UnexpectedInputException {

        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p1 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitRelationalExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
            .visitAnd(n);
    }

    /**
     * A comma after the closing parenthesis completes the in-test the same way; the comma itself
     * is left for the returned state.
     */
    @Override
    public State visitComma(
        Comma n
    ) throws UnexpectedInputException {

        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p1 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitRelationalExpressionOfAny(getFactory().is(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
            .visitComma(n);
    }

    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p1 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p2 = p1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p3 = p2.getPrev();
        StackState<Expression<?>, ? extends State> p4 = p3.getPrev();
        // Lists the nodes from the bottom up, in the order the factory receives them.
        return Arrays.asList(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode());
    }
}
