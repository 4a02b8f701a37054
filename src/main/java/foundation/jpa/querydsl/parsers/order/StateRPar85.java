/*
 * Handles the parser state reached once a closing parenthesis completes the stack sequence Not,
 * LPar, expression, RPar, with the RPar on top and each older entry reachable through getPrev.
 * When the next token is Else, When, Or or And, a visit method pops all four entries and asks the
 * OrderRules factory's is method to combine their nodes. It hands the result to the state found
 * below them through visitLogicalAndExpressionOfAny, then re-sends the same token to whatever
 * state that call returns. The stack method exposes the four nodes for inspection.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the stack from the top down: RPar, then an Expression, then
 * LPar, then Not, then any State.
 */
public class StateRPar85 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {

	/**
	 * The prev chain must match the declared generic shape, because each visit method walks
	 * exactly three levels down it.
	 */
	public StateRPar85(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Not, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Not, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		// Arguments go to is from bottom to top, so for input not (e) the factory receives the
		// Not, the LPar, e and the RPar. Else is forwarded only after this reduction, so the state
		// returned by visitLogicalAndExpressionOfAny decides how Else is consumed.
		return prev$$$4.visitLogicalAndExpressionOfAny(this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode())).visitElse(node);
	}

	@Override
	public State visitWhen(When node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Not, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Not, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		// This is the same reduction as visitElse; only the forwarded token differs.
		return prev$$$4.visitLogicalAndExpressionOfAny(this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode())).visitWhen(node);
	}

	@Override
	public State visitOr(Or node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Not, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Not, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		return prev$$$4.visitLogicalAndExpressionOfAny(this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode())).visitOr(node);
	}

	@Override
	public State visitAnd(And node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Not, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Not, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		return prev$$$4.visitLogicalAndExpressionOfAny(this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode())).visitAnd(node);
	}

	/**
	 * Returns the four nodes in stack order, from the deepest (Not) to the top (RPar), without
	 * changing any state.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Not, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Not, ? extends State> prev$$$3 = prev$$$2.getPrev();
		return Arrays.asList(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
	}

}
