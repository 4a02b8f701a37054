/*
 * Parser stack state reached after a closing parenthesis completes the sequence expression, In,
 * opening parenthesis, expression list, closing parenthesis. Each lookahead it accepts triggers
 * the same reduction. It walks four links down the linked stack and hands the five collected nodes
 * to the OrderRules factory's is method. It passes the resulting relational expression to the
 * state beneath the sequence, then re-sends the unconsumed lookahead to whatever state that goto
 * returns. The stack method exposes the same five nodes without reducing anything.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters encode the exact stack shape, so each getPrev below is statically
 * typed to the node kind it holds and no casts are needed. The innermost wildcard is the state
 * that was active before the left operand was pushed.
 */
public class StateRPar19 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>>> {

    public StateRPar19(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * End of input: reduce first, then let the state returned by the goto handle End, so any
     * pending reductions below can finish one level at a time.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // Unwinds in order: p6 (the list), p5 (LPar), p4 (In), p3 (left expression). p2 is the
        // state beneath them and becomes the goto source; this state and the four above p2 drop
        // out of the stack.
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p6 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p5 = p6.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p4 = p5.getPrev();
        StackState<Expression<?>, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        // Arguments follow input order left to right, the reverse of the unwinding. For `price in
        // (1, 2)` followed by end of input, is receives price, the In token, the LPar, the list
        // [1, 2] and the RPar, in that order.
        return p2.visitRelationalExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), p5.getNode(), p6.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * The asc keyword follows a finished item, so the membership test must be reduced before the
     * state returned from p2 deals with the sort direction.
     */
    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p6 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p5 = p6.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p4 = p5.getPrev();
        StackState<Expression<?>, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitRelationalExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), p5.getNode(), p6.getNode(), getNode())).visitToken$$$(symbol);
    }

    /**
     * Same reduction as for asc; only the forwarded symbol differs, here the desc keyword.
     */
    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p6 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p5 = p6.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p4 = p5.getPrev();
        StackState<Expression<?>, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitRelationalExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), p5.getNode(), p6.getNode(), getNode())).visitToken$$$$(symbol);
    }

    /**
     * The relational test is closed here before Or is handled. For `a in (1) or b`, the In test
     * becomes the left operand that the returned state sees next to Or.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p6 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p5 = p6.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p4 = p5.getPrev();
        StackState<Expression<?>, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitRelationalExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), p5.getNode(), p6.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * Handles And the same way as Or: reduce the membership test first, then forward And to the
     * state returned by the goto.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p6 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p5 = p6.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p4 = p5.getPrev();
        StackState<Expression<?>, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitRelationalExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), p5.getNode(), p6.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Triggered by the nulls keyword; same reduction, then the token is forwarded unchanged.
     */
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p6 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p5 = p6.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p4 = p5.getPrev();
        StackState<Expression<?>, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitRelationalExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), p5.getNode(), p6.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A comma after the closing parenthesis is not consumed here. The finished test is reduced,
     * and the comma is passed on to the state the goto returns.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p6 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p5 = p6.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p4 = p5.getPrev();
        StackState<Expression<?>, ? extends State> p3 = p4.getPrev();
        State p2 = p3.getPrev();
        return p2.visitRelationalExpressionOfAny(getFactory().is(p3.getNode(), p4.getNode(), p5.getNode(), p6.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns the five nodes of the pending sequence in input order without changing the stack. p2
     * is not included because it holds no node of this rule. Arrays.asList gives a fixed-size list
     * backed by the new array.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> p6 = getPrev();
        StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> p5 = p6.getPrev();
        StackState<In, StackState<Expression<?>, ? extends State>> p4 = p5.getPrev();
        StackState<Expression<?>, ? extends State> p3 = p4.getPrev();
        return Arrays.asList(new Object[] { p3.getNode(), p4.getNode(), p5.getNode(), p6.getNode(), getNode() });
    }
}
