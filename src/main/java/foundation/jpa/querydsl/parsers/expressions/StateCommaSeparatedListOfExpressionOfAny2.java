/*
 * Parser state whose stack is, from the top down, an expression list, a left parenthesis and an
 * identifier. A right parenthesis pushes StateRPar12, and no other visit is overridden.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny2 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> {

	public StateCommaSeparatedListOfExpressionOfAny2(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Several states in the document share this shape. They differ only in the RPar state they
	 * push, which lets each context continue on its own path.
	 */
	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar12(getFactory(), symbol, this);
	}

	/**
	 * Returns [Identifier, LPar, list], deepest first, by following two prev links.
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, ? extends State>> tail = this.getPrev();
		StackState<Identifier, ? extends State> grandPrev1 = (StackState<Identifier, ? extends State>) tail.getPrev();
		return Arrays.asList(grandPrev1.getNode(), tail.getNode(), this.getNode());
	}
}
