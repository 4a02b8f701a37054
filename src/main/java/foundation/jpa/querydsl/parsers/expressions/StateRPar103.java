/*
 * A parser state reached when a right parenthesis closes an `IN` list. Its generic type fixes the
 * stack below it: the expression list, the `LPar`, the `In` keyword, the left-hand expression,
 * then an earlier state. On `Else`, `When`, `Or` or `And` it folds those five nodes plus the
 * `RPar` into one node through `SelectRules.is`. It gives that node to the earliest state as a
 * relational expression, then forwards the unconsumed lookahead to the returned state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.List;

/**
 * Reading the type inside out gives the source order: expression, `In`, `LPar`, list of
 * expressions, then this `RPar`.
 */
public class StateRPar103 extends
		StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>>> {

	/**
	 * `prev` must already link down through the list, `LPar`, `In` and left expression states.
	 */
	public StateRPar103(
			SelectRules factory,
			RPar node,
			StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * The four visitors share one reduction; they differ only in the symbol re-sent to the
	 * resulting state afterwards.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> ps4 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		// `ps0` sits under the left operand, so it is the state that chooses where a finished
		// relational expression leads.
		State ps0 = ps1.getPrev();
		// The result goes through `visitRelationalExpressionOfAny`, not the atomic-expression
		// path, so this form joins the tree at relational level. For `x in (1, 2) and y`, reading
		// `And` yields one node from `x`, `in`, `(`, the list, `)`.
		return ps0.visitRelationalExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), ps3.getNode(),
						ps4.getNode(), getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> ps4 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitRelationalExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), ps3.getNode(),
						ps4.getNode(), getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> ps4 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitRelationalExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), ps3.getNode(),
						ps4.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> ps4 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitRelationalExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), ps3.getNode(),
						ps4.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Lists the same five nodes, in the same order, that the reductions above pass to the factory.
	 * The state under the left expression is left out.
	 */
	public java.util.List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> ps4 = getPrev();
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		return java.util.Arrays.asList(ps1.getNode(), ps2.getNode(),
				ps3.getNode(), ps4.getNode(), getNode());
	}

}
