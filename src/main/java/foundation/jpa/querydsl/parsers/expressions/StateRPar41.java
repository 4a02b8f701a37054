/*
 * Parser state for a stack whose top four cells hold Not, LPar, an Expression and RPar, with RPar
 * on top. On an RPar, Or, And or Comma lookahead, it follows three getPrev links to the state
 * beneath the Not cell. It combines the four nodes through SelectRules.is into one node and passes
 * that node to the lower state's visitLogicalAndExpressionOfAny. The same lookahead is then
 * replayed on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic parameters fix the exact stack shape, so each getPrev below is typed and
 * needs no cast.
 */
public class StateRPar41 extends
		StackState<RPar, StackState<Expression<?>, 
			StackState<LPar, StackState<Not, ? extends State>>>> {
	public StateRPar41(SelectRules factory, RPar node, StackState<Expression<?>, 
		StackState<LPar, StackState<Not, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// Walks from the RPar cell down to the cell that lies just below the Not cell; that state
		// is where parsing resumes after the reduction.
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> lpar = e.getPrev();
		StackState<Not, ? extends State> not = lpar.getPrev();
		State prev = not.getPrev();
		
		// The lookahead is not consumed by the reduction: for input Not, LPar, e, RPar followed by
		// And, the four nodes become one node, the lower state maps it to a new state, and that
		// state receives the And.
		return prev.
			visitLogicalAndExpressionOfAny(getFactory().is(not.getNode(), lpar.getNode(), e.getNode(), getNode()))
			.visitRPar(symbol);
	}
	
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> lpar = e.getPrev();
		StackState<Not, ? extends State> not = lpar.getPrev();
		State prev = not.getPrev();

		return prev.
			visitLogicalAndExpressionOfAny(getFactory().is(not.getNode(), lpar.getNode(), e.getNode(), getNode()))
			.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> lpar = e.getPrev();
		StackState<Not, ? extends State> not = lpar.getPrev();
		State prev = not.getPrev();

		return prev.
			visitLogicalAndExpressionOfAny(getFactory().is(not.getNode(), lpar.getNode(), e.getNode(), getNode()))
			.visitAnd(symbol);
	}

	
	/**
	 * A Comma reduces in the same way as RPar, Or and And; any other lookahead uses whatever
	 * StackState provides.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> lpar = e.getPrev();
		StackState<Not, ? extends State> not = lpar.getPrev();
		State prev = not.getPrev();

		return prev.
			visitLogicalAndExpressionOfAny(getFactory().is(not.getNode(), lpar.getNode(), e.getNode(), getNode()))
			.visitComma(symbol);
	}
	
	/**
	 * Lists the nodes from bottom to top, matching the argument order given to is.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> e = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> lpar = e.getPrev();
		StackState<Not, ? extends State> not = lpar.getPrev();

		return Arrays.asList(not.getNode(), lpar.getNode(), e.getNode(), getNode());
	}
}
