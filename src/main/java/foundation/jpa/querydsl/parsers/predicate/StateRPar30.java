/*
 * Parser state for a completed membership test, with the frames Expression, In, LPar, a list of
 * expressions and RPar from bottom to top. On When, Or or And it walks getPrev() four times to
 * reach the frame below the left-hand expression. It passes all five nodes to an is overload of
 * the QueryRules factory and hands the result to that lower state as a relational expression. The
 * lookahead is then forwarded to the state that comes back, and stack() returns the five nodes.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The frame under RPar holds a List of expressions rather than a single one, so the whole
 * parenthesised list reaches is as one argument.
 */
public class StateRPar30 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>>> {
    public StateRPar30(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: for x in (1, 2) followed by When, the frames x, In, LPar, [1, 2], RPar reduce
     * through is(x, In, LPar, [1, 2], RPar). The state below x then takes the relational
     * expression and afterwards receives When.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> ruleT2 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> ruleT3 = ruleT2.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> ruleT4 = ruleT3.getPrev();
        StackState<Expression<?>, ? extends State> ruleT5 = ruleT4.getPrev();
        // prev is taken from ruleT5, the left operand's frame, because the left operand is part of
        // the reduced rule and is popped with the rest.
        State prev = ruleT5.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT5.getNode(), ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitRelationalExpressionOfAny(ruleT1).visitWhen(symbol);
    }

    /**
     * Same reduction as visitWhen, forwarding Or instead.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> ruleT2 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> ruleT3 = ruleT2.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> ruleT4 = ruleT3.getPrev();
        StackState<Expression<?>, ? extends State> ruleT5 = ruleT4.getPrev();
        State prev = ruleT5.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT5.getNode(), ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitRelationalExpressionOfAny(ruleT1).visitOr(symbol);
    }

    /**
     * Same reduction, forwarding And; When, Or and And are the only lookaheads this state
     * overrides.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> ruleT2 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> ruleT3 = ruleT2.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> ruleT4 = ruleT3.getPrev();
        StackState<Expression<?>, ? extends State> ruleT5 = ruleT4.getPrev();
        State prev = ruleT5.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT5.getNode(), ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitRelationalExpressionOfAny(ruleT1).visitAnd(symbol);
    }

    /**
     * Five nodes, bottom to top, in the same order they are passed to is.
     */
    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> ruleT2 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> ruleT3 = ruleT2.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> ruleT4 = ruleT3.getPrev();
        StackState<Expression<?>, ? extends State> ruleT5 = ruleT4.getPrev();
        return Arrays.asList(ruleT5.getNode(),ruleT4.getNode(),ruleT3.getNode(),ruleT2.getNode(),getNode());
    }
}
