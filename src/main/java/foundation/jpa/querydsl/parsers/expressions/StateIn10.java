/*
 * Parser state for an expression followed by Not and then In. An opening parenthesis is shifted
 * into StateLPar273, and other lookaheads go to the inherited handlers.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn10 extends StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> {
	public StateIn10(SelectRules factory, In node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar273(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		// Reads two levels down to reach the expression beneath Not, then lists all three nodes
		// from bottom to top.
		StackState<Not, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		return Arrays.asList(prev1.getNode(), prev.getNode(), getNode());
	}

}
