/*
 * Parser state whose stack from the top is an expression list, a left parenthesis, an identifier,
 * a dot and an expression. A right parenthesis pushes StateRPar70, and only that visit is
 * overridden.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny17 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {

	public StateCommaSeparatedListOfExpressionOfAny17(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * This is the only exit this state defines. Other symbols fall to whatever the base state does
	 * with them.
	 */
	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar70(getFactory(), symbol, this);
	}

	/**
	 * Returns five symbols deepest first, [expression, Dot, Identifier, LPar, list], by following
	 * four prev links. Only the last step casts back to the type that the constructor took.
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> tail = this.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> grandPrev1 = tail.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> grandPrev2 = grandPrev1.getPrev();
		StackState<Expression<?>, ? extends State> grandPrev3 = (StackState<Expression<?>, ? extends State>) grandPrev2.getPrev();
		return Arrays.asList(grandPrev3.getNode(), grandPrev2.getNode(), grandPrev1.getNode(), tail.getNode(), this.getNode());
	}
}
