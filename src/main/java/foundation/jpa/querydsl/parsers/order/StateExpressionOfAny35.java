/*
 * Parser state at the top of the five-entry sequence Case, Expression, UnaryOperator, Else,
 * Expression, and the point where that sequence is reduced. On End or on the tokens named asc,
 * desc or nulls, or on Comma, it walks five links down the stack. It passes the five nodes to
 * OrderRules.is1 in bottom-to-top order and hands the resulting expression to the state found
 * below the Case. The same lookahead is then replayed on whatever state that returns. No symbol is
 * shifted here, and the five overriding methods differ only in which visit they replay; exceptions
 * from the replayed visit propagate unchanged.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny35 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {

    public StateExpressionOfAny35(OrderRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduction on end of input: after the reduced expression is pushed, visitEnd is replayed so
     * the exposed state decides what End means next.
     */
    @Override
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        // Each getPrev step moves one entry down. The nested generic type guarantees at compile
        // time that these entries are Else, UnaryOperator, Expression and Case, in that order.
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev = getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prevPrev = prev.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> prevPrevPrev = prevPrev.getPrev();
        StackState<Case, ? extends State> prevPrevPrevPrev = prevPrevPrev.getPrev();
        // The state under the Case is what remains on top once the five entries are dropped; it is
        // typed only as State, since any prefix may lie below.
        State prevPrevPrevPrevPrev = prevPrevPrevPrev.getPrev();
        // is1 receives the nodes oldest first. For a stack Case c, Expression e1, operator u, Else
        // x, Expression e2 the call is is1(c, e1, u, x, e2). Its result is pushed via
        // visitExpressionOfAny, and the lookahead is visited on the state that returns rather than
        // consumed here.
        return prevPrevPrevPrevPrev.visitExpressionOfAny(getFactory().is1(prevPrevPrevPrev.getNode(), prevPrevPrev.getNode(), prevPrev.getNode(), prev.getNode(), getNode()))
                .visitEnd(symbol);
    }

    /**
     * Same reduction, triggered by the token named asc. The token is replayed with visitToken$$$
     * so the state following the reduced expression handles it.
     */
    @Override
    public State visitToken$$$(final @Named(value = "asc") Token symbol) throws UnexpectedInputException {
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev = getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prevPrev = prev.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> prevPrevPrev = prevPrev.getPrev();
        StackState<Case, ? extends State> prevPrevPrevPrev = prevPrevPrev.getPrev();
        State prevPrevPrevPrevPrev = prevPrevPrevPrev.getPrev();
        return prevPrevPrevPrevPrev.visitExpressionOfAny(getFactory().is1(prevPrevPrevPrev.getNode(), prevPrevPrev.getNode(), prevPrev.getNode(), prev.getNode(), getNode()))
                .visitToken$$$(symbol);
    }

    /**
     * Same reduction for the token named desc, replayed through visitToken$$$$ on the state
     * produced by the reduction.
     */
    @Override
    public State visitToken$$$$(final @Named(value = "desc") Token symbol) throws UnexpectedInputException {
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev = getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prevPrev = prev.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> prevPrevPrev = prevPrev.getPrev();
        StackState<Case, ? extends State> prevPrevPrevPrev = prevPrevPrev.getPrev();
        State prevPrevPrevPrevPrev = prevPrevPrevPrev.getPrev();
        return prevPrevPrevPrevPrev.visitExpressionOfAny(getFactory().is1(prevPrevPrevPrev.getNode(), prevPrevPrev.getNode(), prevPrev.getNode(), prev.getNode(), getNode()))
                .visitToken$$$$(symbol);
    }

    /**
     * Same reduction for the token named nulls, replayed through visitToken after the reduced
     * expression is pushed.
     */
    @Override
    public State visitToken(final @Named(value = "nulls") Token symbol) throws UnexpectedInputException {
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev = getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prevPrev = prev.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> prevPrevPrev = prevPrev.getPrev();
        StackState<Case, ? extends State> prevPrevPrevPrev = prevPrevPrev.getPrev();
        State prevPrevPrevPrevPrev = prevPrevPrevPrev.getPrev();
        return prevPrevPrevPrevPrev.visitExpressionOfAny(getFactory().is1(prevPrevPrevPrev.getNode(), prevPrevPrev.getNode(), prevPrev.getNode(), prev.getNode(), getNode()))
                .visitToken(symbol);
    }

    /**
     * Same reduction on a comma, which is then replayed with visitComma on the resulting state.
     */
    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev = getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prevPrev = prev.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> prevPrevPrev = prevPrev.getPrev();
        StackState<Case, ? extends State> prevPrevPrevPrev = prevPrevPrev.getPrev();
        State prevPrevPrevPrevPrev = prevPrevPrevPrev.getPrev();
        return prevPrevPrevPrevPrev.visitExpressionOfAny(getFactory().is1(prevPrevPrevPrev.getNode(), prevPrevPrev.getNode(), prevPrev.getNode(), prev.getNode(), getNode()))
                .visitComma(symbol);
    }

    /**
     * Uses the same four-step descent as the reductions but only reads nodes; the state below the
     * Case is left untouched. The list holds the five symbols bottom to top.
     */
    public List<Object> stack() {
        StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev = getPrev();
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prevPrev = prev.getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> prevPrevPrev = prevPrev.getPrev();
        StackState<Case, ? extends State> prevPrevPrevPrev = prevPrevPrev.getPrev();
        return Arrays.asList(
                prevPrevPrevPrev.getNode(), prevPrevPrev.getNode(), prevPrev.getNode(), prev.getNode(), getNode()
        );
    }
}
