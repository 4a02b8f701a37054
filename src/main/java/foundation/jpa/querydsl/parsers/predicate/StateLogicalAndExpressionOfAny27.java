/*
 * Parser state for a logical-and expression that sits above an expression and an Or symbol, where
 * Or, RPar or And may follow. The generic type of prev fixes that three-entry stack shape, so the
 * reducing methods can walk back two links without casts. On Or or RPar, the three nodes are
 * combined through the factory's is call into one expression. That expression is handed to the
 * state below them as a logical-or expression, and the lookahead is then replayed on the result.
 * And instead shifts to a new state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny27
		extends
		StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {

	public StateLogicalAndExpressionOfAny27(
			QueryRules factory,
			Expression<?> node,
			StackState<Or, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Or, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		// prev3 is the state that was active before the left operand was pushed, so the goto for
		// the finished logical-or expression starts from there.
		State prev3 = prev2.getPrev();
		return prev3.visitLogicalOrExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitOr(
				symbol);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Or, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		State prev3 = prev2.getPrev();
		// The RPar is not consumed by this reduction; it is delivered unchanged to the state that
		// the goto returns.
		return prev3.visitLogicalOrExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode()))
				.visitRPar(symbol);
	}

	@Override
	public State visitAnd(And symbol) {
		return new StateAnd3(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Or, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		// The values are listed from bottom to top, in the same order they are given to is.
		return Arrays.<Object> asList(prev2.getNode(), prev1.getNode(), getNode());
	}

}
