/*
 * Represents the parser configuration after a closing parenthesis ends a negated membership test,
 * with an Expression, Not, In, LPar and a list of expressions beneath the RPar. For Else, When, Or
 * and And lookaheads, each visit method walks five getPrev steps down to the state below the
 * left-hand Expression. It passes all six nodes to the factory's is rule, gives the result to that
 * state as a relational expression, and then replays the lookahead on the returned state. The
 * nested generic parameters encode this stack shape so every step is typed.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On each lookahead, reduces "Expression not in ( List )" to a relational expression and passes the symbol on.
public class StateRPar111 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {

	/**
	 * prev must be the List entry whose own chain continues through LPar, In, Not and Expression;
	 * the generic type enforces that ordering at compile time.
	 */
	public StateRPar111(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Only Else, When, Or and And are overridden in this class, unlike the atomic-expression state
	 * that also reduces on arithmetic operators and Dot.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
		final StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
		final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
		final StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
		final StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
		// stack6 is the state current before the left-hand Expression was shifted, and it receives
		// the whole relational expression.
		final State stack6 = stack5.getPrev();
		// Arguments to is go bottom first: Expression, Not, In, LPar, List, RPar. For a stack
		// ending in x, not, in, (, [a, b], ) with Else next, is builds one relational expression
		// from those six nodes, stack6 takes it through its goto, and that new state then handles
		// the Else, which this reduction does not consume.
		return stack6.visitRelationalExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
		final StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
		final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
		final StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
		final StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
		final State stack6 = stack5.getPrev();
		return stack6.visitRelationalExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitWhen(symbol);
	}

	/**
	 * Or and And also force the reduction, so the completed relational expression becomes the
	 * operand of the logical operator that follows.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
		final StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
		final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
		final StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
		final StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
		final State stack6 = stack5.getPrev();
		return stack6.visitRelationalExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
		final StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
		final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
		final StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
		final StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
		final State stack6 = stack5.getPrev();
		return stack6.visitRelationalExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Returns the six nodes covered by the rule, in the same order passed to is.
	 */
	public List<Object> stack() {
		// Reads the chain without building a state or calling the factory, so it can inspect the
		// pending rule without changing the parse.
		final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> stack1 = getPrev();
		final StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> stack2 = stack1.getPrev();
		final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> stack3 = stack2.getPrev();
		final StackState<Not, StackState<Expression<?>, ? extends State>> stack4 = stack3.getPrev();
		final StackState<Expression<?>, ? extends State> stack5 = stack4.getPrev();
		// Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
		return Arrays.asList(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
	}
}
