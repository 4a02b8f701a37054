/*
 * Parser state holding an expression list over a left parenthesis, In, Not and an expression. On a
 * right parenthesis it pushes StateRPar69. It has the same shape as another state in the document
 * that leads elsewhere, so the two contexts stay apart.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny16 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> {

	public StateCommaSeparatedListOfExpressionOfAny16(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar69(getFactory(), symbol, this);
	}

	/**
	 * Four prev links are read in turn, and the nodes come back in push order: [expression, Not,
	 * In, LPar, list]. The outermost cast restores the declared type of that level.
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> tail = this.getPrev();
		StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> grandPrev1 = tail.getPrev();
		StackState<Not, StackState<Expression<?>, ? extends State>> grandPrev2 = grandPrev1.getPrev();
		StackState<Expression<?>, ? extends State> grandPrev3 = (StackState<Expression<?>, ? extends State>) grandPrev2.getPrev();
		return Arrays.asList(grandPrev3.getNode(), grandPrev2.getNode(), grandPrev1.getNode(), tail.getNode(), this.getNode());
	}
}
