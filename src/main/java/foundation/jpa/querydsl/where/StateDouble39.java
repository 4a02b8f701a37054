package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Smallest lookahead set: only ')', '.' and ','. It fits a literal in a parenthesised argument
 * list, where any operator is an error.
 */
public class StateDouble39 extends StackState<Double, State> {

	public StateDouble39(QueryFactory factory, Double node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduce to Object on the previous state, then let that state handle the closing parenthesis.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitRPar(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitDot(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitComma(symbol);
	}

	/**
	 * Lists only this node.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}

}
