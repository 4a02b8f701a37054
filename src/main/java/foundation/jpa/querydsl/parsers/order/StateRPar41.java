/*
 * Parser state reached after Not, an opening parenthesis, an expression and a closing parenthesis,
 * as in not (x). On RPar, Or, And or Comma, it pops these four frames and builds a value through
 * factory.is from their nodes bottom-first. That value goes to the state beneath Not as a
 * logical-and expression, and the same lookahead is then replayed on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * Stack layout, top first: RPar, Expression, LPar, Not, above any State. The constructor accepts
 * only a previous frame of that shape.
 */
public class StateRPar41
	extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {

	public StateRPar41(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> check0 = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> check1 = check0.getPrev();
		StackState<Not, ? extends State> check2 = check1.getPrev();
		State state = check2.getPrev();
		// For (not (a)), the outer RPar arrives here. Not, LPar, a and the inner RPar are popped,
		// and the state that was current before Not takes the logical-and expression and then
		// handles the outer RPar.
		return state.visitLogicalAndExpressionOfAny(getFactory().is(check2.getNode(), check1.getNode(), check0.getNode(), getNode()
		)).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> check0 = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> check1 = check0.getPrev();
		StackState<Not, ? extends State> check2 = check1.getPrev();
		State state = check2.getPrev();
		return state.visitLogicalAndExpressionOfAny(getFactory().is(check2.getNode(), check1.getNode(), check0.getNode(), getNode()
		)).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> check0 = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> check1 = check0.getPrev();
		StackState<Not, ? extends State> check2 = check1.getPrev();
		State state = check2.getPrev();
		return state.visitLogicalAndExpressionOfAny(getFactory().is(check2.getNode(), check1.getNode(), check0.getNode(), getNode()
		)).visitAnd(symbol);
	}

	@Override
	public State visitComma(Comma symbol)
		throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> check0 = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> check1 = check0.getPrev();
		StackState<Not, ? extends State> check2 = check1.getPrev();
		State state = check2.getPrev();
		// Unlike StateRPar4 and StateRPar40, this state also reduces on Comma. A negated group can
		// therefore end one comma-separated item, as in not (a), b.
		return state.visitLogicalAndExpressionOfAny(getFactory().is(check2.getNode(), check1.getNode(), check0.getNode(), getNode()
		)).visitComma(symbol);
	}

	/**
	 * Lists the four nodes bottom-first, matching the argument order of factory.is.
	 */
	public List<Object> stack() {
		@SuppressWarnings("unchecked")
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> check0 = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> check1 = check0.getPrev();
		StackState<Not, ? extends State> check2 = check1.getPrev();
		return Arrays.asList(check2.getNode(), check1.getNode(), check0.getNode(), getNode());
	}
}
