/*
 * Handles the parser state reached right after a closing parenthesis is pushed above an
 * identifier, an opening parenthesis and an expression list, with no leading object and dot. When
 * the lookahead is a closing parenthesis, a dot or a comma, the four entries are reduced through
 * the factory's four-argument is method. The result is pushed onto the state beneath the
 * identifier, and the lookahead is replayed on the state that returns. The stack method exposes
 * the same four nodes in input order.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Generic parameters fix the stack below as, from the top down, List<Expression>, LPar and
 * Identifier.
 */
public class StateRPar16 extends StackState<RPar, StackState<List<Expression>,
	StackState<LPar, StackState<Identifier, ? extends State>>>> {

	public StateRPar16(QueryFactory factory, RPar node, StackState<List<Expression>,
		StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
		super(factory, node, prev);
	}


	/**
	 * This group is reduced first, and the outer closing parenthesis is replayed on the state that
	 * results.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier,
			? extends State>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> t12 = t11
			.getPrev();
		final StackState<Identifier, ? extends State> t13 = t12.getPrev();
		// t14 is the state that was current before the identifier was pushed, so all four entries
		// are dropped.
		final State t14 = t13.getPrev();
		return t14.visitObject(getFactory().is(t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitRPar(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier,
			? extends State>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> t12 = t11
			.getPrev();
		final StackState<Identifier, ? extends State> t13 = t12.getPrev();
		final State t14 = t13.getPrev();
		return t14.visitObject(getFactory().is(t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitDot(symbol);
	}

	/**
	 * The reduction runs first, so the comma follows the reduced value rather than this
	 * parenthesis.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier,
			? extends State>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> t12 = t11
			.getPrev();
		final StackState<Identifier, ? extends State> t13 = t12.getPrev();
		final State t14 = t13.getPrev();
		return t14.visitObject(getFactory().is(t13.getNode(), t12.getNode(), t11.getNode(), getNode()))
			.visitComma(symbol);
	}


	/**
	 * Returns the identifier, opening parenthesis, expression list and closing parenthesis, in
	 * that order, as a fixed-size list without reducing.
	 */
	public List<Object> stack() {
		final StackState<List<Expression>, StackState<LPar, StackState<Identifier,
			? extends State>>> t11 = getPrev();
		final StackState<LPar, StackState<Identifier, ? extends State>> t12 = t11
			.getPrev();
		final StackState<Identifier, ? extends State> t13 = t12.getPrev();
		return Arrays.asList(t13.getNode(), t12.getNode(), t11.getNode(), getNode());
	}

}
