/*
 * Accepting state reached when end of input follows a Predicate: it reports acceptance and hands
 * back that Predicate as the parse result.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Predicate;

import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public class StateEnd1 extends StackState<End, StackState<Predicate, ? extends State>> {

	public StateEnd1(QueryFactory factory, End node, StackState<Predicate, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * Always true, which marks a finished parse.
	 */
	public boolean accepted() {
		return true;
	}

	@Override
	public Predicate result() {
		// The result is the Predicate held by the state directly below; the End node itself
		// carries no value.
		return getPrev().getNode();
	}

	public List<Object> stack() {
		StackState<Predicate, ? extends State> prev = getPrev();
		return Arrays.asList(prev.getNode(), getNode());
	}

}
