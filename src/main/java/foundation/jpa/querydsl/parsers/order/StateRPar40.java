/*
 * Parser state reached when a closing parenthesis ends a parenthesized expression list that
 * follows In after an expression, as in x in (a, b). On RPar, Or or And, it pops all five frames
 * and passes their nodes bottom-first to the OrderRules factory. The result goes to the state
 * beneath the left-hand expression as a relational expression, and the lookahead is replayed on
 * the state returned. These three are the only lookaheads overridden here.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Stack layout, top first: RPar, the List of Expressions, LPar, In, and the left-hand Expression,
 * above any State.
 */
public class StateRPar40
	extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>>> {

	public StateRPar40(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException {
		// The chain is unwound four frames deep. Each getPrev relies on the constructor having
		// received exactly this nesting.
		@SuppressWarnings("unchecked")
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> check0 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> check1 = check0.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> check2 = check1.getPrev();
		StackState<Expression<?>, ? extends State> check3 = check2.getPrev();
		State state = check3.getPrev();
		// For x in (a, b) and y, the And would reach visitAnd with the same steps. factory.is gets
		// x, the In, the LPar, the list [a, b] and the RPar, and the state that was current before
		// x takes the relational expression and then handles the lookahead.
		return state.visitRelationalExpressionOfAny(getFactory().is(check3.getNode(), check2.getNode(), check1.getNode(), check0.getNode()
			, getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> check0 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> check1 = check0.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> check2 = check1.getPrev();
		StackState<Expression<?>, ? extends State> check3 = check2.getPrev();
		State state = check3.getPrev();
		// Same five-frame reduction as visitRPar. Only the symbol replayed on the returned state
		// differs.
		return state.visitRelationalExpressionOfAny(getFactory().is(check3.getNode(), check2.getNode(), check1.getNode(), check0.getNode()
			, getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> check0 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> check1 = check0.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> check2 = check1.getPrev();
		StackState<Expression<?>, ? extends State> check3 = check2.getPrev();
		State state = check3.getPrev();
		return state.visitRelationalExpressionOfAny(getFactory().is(check3.getNode(), check2.getNode(), check1.getNode(), check0.getNode()
			, getNode())).visitAnd(symbol);
	}

	/**
	 * Lists the five nodes bottom-first, in the same order they are given to factory.is.
	 */
	public List<Object> stack() {
		@SuppressWarnings("unchecked")
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> check0 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> check1 = check0.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> check2 = check1.getPrev();
		StackState<Expression<?>, ? extends State> check3 = check2.getPrev();
		return Arrays.asList(check3.getNode(), check2.getNode(), check1.getNode(), check0.getNode(), getNode());
	}
}
