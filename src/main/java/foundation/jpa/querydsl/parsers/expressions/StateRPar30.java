/*
 * Parser stack frame for the RPar closing a parenthesised expression list that follows an
 * expression and In, giving the sequence Expression, In, LPar, list, RPar. With When, Or or And as
 * lookahead, it walks five frames down and passes the five nodes to the factory's is method. It
 * hands the result to the frame under the left-hand Expression as a relational expression, then
 * replays the lookahead on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The frame under RPar carries a List of Expression rather than a single one, and that list is
 * what the is overload receives in fourth place.
 */
public class StateRPar30 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>>> {
    public StateRPar30(SelectRules __source, RPar __terminal, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> __state) {
        super(__source, __terminal, __state);
    }

    @Override
    public State visitWhen(When __terminal) throws UnexpectedInputException{
        // Trace for a in (1, 2) followed by When: __state4 holds a, __state3 the In, __state2 the
        // (, __state1 the list [1, 2], and this frame holds ). __state5 is the frame below a.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> __state1 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> __state2 = __state1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> __state3 = __state2.getPrev();
        StackState<Expression<?>, ? extends State> __state4 = __state3.getPrev();
        State __state5 = __state4.getPrev();
        return __state5.visitRelationalExpressionOfAny(getFactory().is(__state4.getNode(), __state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitWhen(__terminal);
    }

    @Override
    public State visitOr(Or __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> __state1 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> __state2 = __state1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> __state3 = __state2.getPrev();
        StackState<Expression<?>, ? extends State> __state4 = __state3.getPrev();
        State __state5 = __state4.getPrev();
        // Or is replayed only after the goto, so the whole In form is already one operand when the
        // lower state decides what to do with Or.
        return __state5.visitRelationalExpressionOfAny(getFactory().is(__state4.getNode(), __state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitOr(__terminal);
    }

    @Override
    public State visitAnd(And __terminal) throws UnexpectedInputException{
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> __state1 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> __state2 = __state1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> __state3 = __state2.getPrev();
        StackState<Expression<?>, ? extends State> __state4 = __state3.getPrev();
        State __state5 = __state4.getPrev();
        return __state5.visitRelationalExpressionOfAny(getFactory().is(__state4.getNode(), __state3.getNode(), __state2.getNode(), __state1.getNode(), getNode())).visitAnd(__terminal);
    }

    /**
     * Same walk as the visit methods, but it stops at __state4, because the frame below the rule
     * holds no node of this reduction.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> __state1 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> __state2 = __state1.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> __state3 = __state2.getPrev();
        StackState<Expression<?>, ? extends State> __state4 = __state3.getPrev();
        return Arrays.asList(__state4.getNode(), __state3.getNode(), __state2.getNode(), __state1.getNode(), getNode());
    }
}
