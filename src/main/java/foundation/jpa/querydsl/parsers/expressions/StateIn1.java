/*
 * Parser state holding an expression with In on top. Its only override shifts an opening
 * parenthesis into StateLPar28, and stack() lists the two nodes from the bottom.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn1 extends StackState<In, StackState<Expression<?>, ? extends State>> {
	public StateIn1(SelectRules factory, In node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitLPar(LPar symbol) {
		// This In state becomes the prev of the new parenthesis state, so both nodes stay below
		// it.
		return new StateLPar28(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> prev = getPrev();
		return Arrays.asList(prev.getNode(), getNode());
	}

}
