/*
 * Reduces the six-symbol rule Expression Not In LPar List RPar once its closing parenthesis is on
 * top of the stack and the lookahead is a right parenthesis, Or or And. Each visit method walks
 * the prev chain from this state down to the state beneath the rule. It passes the six nodes to
 * SelectRules.is in bottom-to-top order and hands the result to that lower state's
 * visitRelationalExpressionOfAny. It then re-dispatches the same lookahead to whatever state that
 * call returns. The nested generic type records the exact stack shape, so every getPrev hop is
 * statically typed and needs no cast.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRPar69 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * The type of prev requires a List state resting on LPar, In, Not and Expression, so the
     * compiler lets this state be pushed only onto that exact stack shape.
     */
    public StateRPar69(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Example: with x NOT IN (a, b) fully shifted, st1 holds [a, b], st2 the left parenthesis,
        // st3 In, st4 Not and st5 x, while st6 is the state that was current before x was pushed.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> st1 = this.getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> st2 = st1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> st3 = st2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> st4 = st3.getPrev();
        StackState<Expression<?>, ? extends State> st5 = st4.getPrev();
        State st6 = st5.getPrev();
        // The reduction consumes no input, so the lookahead is visited again on the goto state
        // returned by st6, which may reduce further. The six rule states are dropped simply by
        // continuing from st6 instead of from this.
        return st6.visitRelationalExpressionOfAny(getFactory().is(st5.getNode(), st4.getNode(), st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // An Or after the closing parenthesis also completes the rule; the same six nodes go to
        // is, and the Or is replayed on the resulting state.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> st1 = this.getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> st2 = st1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> st3 = st2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> st4 = st3.getPrev();
        StackState<Expression<?>, ? extends State> st5 = st4.getPrev();
        State st6 = st5.getPrev();
        return st6.visitRelationalExpressionOfAny(getFactory().is(st5.getNode(), st4.getNode(), st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        // And is handled exactly like Or; only the replayed visit call differs.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> st1 = this.getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> st2 = st1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> st3 = st2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> st4 = st3.getPrev();
        StackState<Expression<?>, ? extends State> st5 = st4.getPrev();
        State st6 = st5.getPrev();
        return st6.visitRelationalExpressionOfAny(getFactory().is(st5.getNode(), st4.getNode(), st3.getNode(), st2.getNode(), st1.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Returns the symbols of this rule from bottom to top, matching the argument order used in the
     * reduction.
     */
    public List<Object> stack() {
        // Makes the same hops as the reductions but stops at st5, because only the rule's own
        // nodes are listed and the state beneath them is not needed.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> st1 = this.getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> st2 = st1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> st3 = st2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> st4 = st3.getPrev();
        StackState<Expression<?>, ? extends State> st5 = st4.getPrev();
        return Arrays.asList(st5.getNode(), st4.getNode(), st3.getNode(), st2.getNode(), st1.getNode(), getNode());
    }

}
