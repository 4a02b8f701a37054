/*
 * An LR parser state that is reached when a right parenthesis closes `Not ( Expression )`. Each of
 * the three lookahead handlers, for RPar, Or and And, walks down through the expression, LPar and
 * Not frames. It builds one node with the factory's four-argument is overload and hands it to the
 * state beneath Not as a logical and-expression. The lookahead is then replayed on the state that
 * call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after {@code Not LPar Expression RPar}; on each accepted lookahead the stack is
 * reduced to a logical and-expression.
 */
public class StateRPar20 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {

	/**
	 * prev must be the inner-expression frame, followed by LPar and then Not, as the generic type
	 * requires.
	 */
	public StateRPar20(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * A second RPar means this negated group sits inside an outer parenthesis. It is reduced first
	 * so that the outer RPar can close around the finished and-expression.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// stackState7 holds Not and state8 is the state that was active before Not was shifted.
		// The factory receives Not, LPar, expression and RPar in stack order.
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> stackState3 = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> stackState5 = stackState3.getPrev();
		StackState<Not, ? extends State> stackState7 = stackState5.getPrev();
		State state8 = stackState7.getPrev();
		return state8.visitLogicalAndExpressionOfAny(getFactory().is(stackState7.getNode(),
				stackState5.getNode(), stackState3.getNode(), getNode()))
				.visitRPar(symbol);
	}

	/**
	 * Or ends the negated group, which is reduced to an and-expression before Or is replayed on
	 * the state below.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> stackState3 = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> stackState5 = stackState3.getPrev();
		StackState<Not, ? extends State> stackState7 = stackState5.getPrev();
		State state8 = stackState7.getPrev();
		return state8.visitLogicalAndExpressionOfAny(getFactory().is(stackState7.getNode(),
				stackState5.getNode(), stackState3.getNode(), getNode()))
				.visitOr(symbol);
	}

	/**
	 * And gets the same reduce. The lower state then continues the and-chain with the negated
	 * group as its left part.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> stackState3 = getPrev();
		StackState<LPar, StackState<Not, ? extends State>> stackState5 = stackState3.getPrev();
		StackState<Not, ? extends State> stackState7 = stackState5.getPrev();
		State state8 = stackState7.getPrev();
		return state8.visitLogicalAndExpressionOfAny(getFactory().is(stackState7.getNode(),
				stackState5.getNode(), stackState3.getNode(), getNode()))
				.visitAnd(symbol);
	}

    /**
     * Returns Not, LPar, expression and RPar, deepest first, by reading the frames without
     * reducing them.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> stackState3 = getPrev();
        StackState<LPar, StackState<Not, ? extends State>> stackState5 = stackState3.getPrev();
        StackState<Not, ? extends State> stackState7 = stackState5.getPrev();
        return Arrays.asList(stackState7.getNode(),
				stackState5.getNode(), stackState3.getNode(), getNode());
    }
}
