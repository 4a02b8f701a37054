/*
 * Parser state with an expression list over a left parenthesis, In and an expression, four symbols
 * deep. It reacts only to a right parenthesis, which it pushes as StateRPar75.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny19 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> {

	public StateCommaSeparatedListOfExpressionOfAny19(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Sharing a stack shape with another state in the document, it reaches a separate RPar state,
	 * which keeps the two contexts apart for later steps.
	 */
	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar75(getFactory(), symbol, this);
	}

	/**
	 * Returns the four held symbols deepest first: expression, In, LPar, list.
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> tail = this.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> grandPrev1 = tail.getPrev();
		StackState<Expression<?>, ? extends State> grandPrev2 = (StackState<Expression<?>, ? extends State>) grandPrev1.getPrev();
		return Arrays.asList(grandPrev2.getNode(), grandPrev1.getNode(), tail.getNode(), this.getNode());
	}
}
