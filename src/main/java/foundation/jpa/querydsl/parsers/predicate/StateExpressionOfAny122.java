/*
 * Parser state holding the last expression of a Case construct whose stack, from the bottom, is
 * Case, expression, unary operator, Else and this expression. On Else or When it reduces: it
 * unwinds four prev links to the state beneath Case, has the factory build one expression from the
 * five nodes, hands that result to the uncovered state and then replays the same lookahead on the
 * state that call returns. stack() lists the same five nodes bottom-first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny122 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {
    public StateExpressionOfAny122(QueryRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) { super(factory, node, prev); }
    /**
     * Here Else triggers a reduction rather than a shift; the Else already on the stack is
     * current0's node, not this lookahead symbol.
     */
    @Override public State visitElse(Else symbol) throws UnexpectedInputException { 
		// The stack below must be Else, UnaryOperator, Expression, Case from top down.
		final StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> current0 = this.getPrev();
		final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> current1 = current0.getPrev();
		final StackState<Expression<?>, StackState<Case, ? extends State>> current2 = current1.getPrev();
		final StackState<Case, ? extends State> current3 = current2.getPrev();
		// r is the state that was active before Case was pushed; the reduced expression continues
		// from there.
		final State r = current3.getPrev();
		 // Order matters: is1 receives the nodes bottom-first, the result goes to
		 // r.visitExpressionOfAny, and only then is the Else lookahead dispatched to the returned
		 // state, so the reduction does not consume the symbol.
		 return r.visitExpressionOfAny(getFactory().is1(current3.getNode(), current2.getNode(), current1.getNode(), current0.getNode(), this.getNode())).visitElse(symbol);
	}
    /**
     * Same reduction as visitElse, differing only in which lookahead is replayed afterwards.
     */
    @Override public State visitWhen(When symbol) throws UnexpectedInputException { 
		final StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> current0 = this.getPrev();
		final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> current1 = current0.getPrev();
		final StackState<Expression<?>, StackState<Case, ? extends State>> current2 = current1.getPrev();
		final StackState<Case, ? extends State> current3 = current2.getPrev();
		final State r = current3.getPrev();
		 return r.visitExpressionOfAny(getFactory().is1(current3.getNode(), current2.getNode(), current1.getNode(), current0.getNode(), this.getNode())).visitWhen(symbol);
	}
    public List<Object> stack() {
		 StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> current0 = this.getPrev();
		StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> current1 = current0.getPrev();
		StackState<Expression<?>, StackState<Case, ? extends State>> current2 = current1.getPrev();
		StackState<Case, ? extends State> current3 = current2.getPrev();
		 return Arrays.asList(current3.getNode(), current2.getNode(), current1.getNode(), current0.getNode(), this.getNode());
	}
}
