/*
 * Handles the parser state reached when a closing parenthesis ends the sequence Expression, Not,
 * In, LPar, expression list, RPar on the stack. Each of the four visit methods reduces these six
 * nodes through SelectRules.is into a relational expression. It gives that expression to the state
 * that lay beneath the leftmost Expression, then replays the lookahead terminal on the state that
 * call returns. In this class only Else, When, Or and And start the reduction; the stack method
 * lists the same six nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The five levels below RPar must have been pushed in exactly this order, from the leftmost
 * Expression up to the list; the visit methods unwind them by position with no check.
 */
public class StateRPar111 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * prev is the level holding the expression list; node is the RPar just shifted on top of it.
     */
    public StateRPar111(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Else after the closing parenthesis ends the relational form, so the six nodes are reduced
     * before Else is replayed.
     */
    public State visitElse(Else terminal) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> st1 =  getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> st2 = st1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> st3 = st2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> st4 = st3.getPrev();
        StackState<Expression<?>, ? extends State> st5 = st4.getPrev();
        // s is the state current before the left-hand Expression was shifted, so it is the one
        // that receives the relational expression.
        State s = st5.getPrev();
        // Nodes reach is in input order: left expression, Not, In, LPar, list, RPar. For input
        // shaped e NOT IN ( list ) followed by Or, six stack levels become one relational
        // expression, and the next state handles the Or.
        return s.visitRelationalExpressionOfAny(getFactory().is(st5.getNode(), st4.getNode(), st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitElse(terminal);
    }

    /**
     * When triggers the same six-node reduction before it is passed on.
     */
    public State visitWhen(When terminal) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> st1 =  getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> st2 = st1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> st3 = st2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> st4 = st3.getPrev();
        StackState<Expression<?>, ? extends State> st5 = st4.getPrev();
        State s = st5.getPrev();
        return s.visitRelationalExpressionOfAny(getFactory().is(st5.getNode(), st4.getNode(), st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitWhen(terminal);
    }

    /**
     * Or causes the reduction, and the operator itself is then processed by whichever state
     * visitRelationalExpressionOfAny returns.
     */
    public State visitOr(Or terminal) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> st1 =  getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> st2 = st1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> st3 = st2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> st4 = st3.getPrev();
        StackState<Expression<?>, ? extends State> st5 = st4.getPrev();
        State s = st5.getPrev();
        return s.visitRelationalExpressionOfAny(getFactory().is(st5.getNode(), st4.getNode(), st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitOr(terminal);
    }

    /**
     * And follows the same path as Or.
     */
    public State visitAnd(And terminal) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> st1 =  getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> st2 = st1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> st3 = st2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> st4 = st3.getPrev();
        StackState<Expression<?>, ? extends State> st5 = st4.getPrev();
        State s = st5.getPrev();
        return s.visitRelationalExpressionOfAny(getFactory().is(st5.getNode(), st4.getNode(), st3.getNode(), st2.getNode(), st1.getNode(), getNode())).visitAnd(terminal);
    }

    /**
     * Walks the same links as the visit methods but stops at st5, returning the six nodes oldest
     * first in a fixed-size list.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> st1 =  getPrev();
        StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> st2 = st1.getPrev();
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> st3 = st2.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> st4 = st3.getPrev();
        StackState<Expression<?>, ? extends State> st5 = st4.getPrev();
        return Arrays.asList(st5.getNode(), st4.getNode(), st3.getNode(), st2.getNode(), st1.getNode(), getNode());
    }
}
