/*
 * A parser state for the right parenthesis that ends an argument list following
 * `expression.identifier`. Its generic type fixes six stack entries: receiver expression, `Dot`,
 * `Identifier`, `LPar`, list of expressions, and this `RPar`. On each lookahead it overrides, it
 * builds one node from all six through `SelectRules.is` and hands it as an atomic expression to
 * the state under the receiver. It then re-sends the lookahead to the state returned. Its
 * lookahead set includes `RPar`, `Comma` and `Dot`, which the plain parenthesis state does not
 * accept.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.List;

/**
 * Reading the type inside out gives source order: `Expression`, `Dot`, `Identifier`, `LPar`,
 * `List<Expression<?>>`, `RPar`. Each nesting level is one `getPrev()` step.
 */
public class StateRPar104
		extends
		StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

	/**
	 * `node` is the closing parenthesis just shifted. `prev` holds the argument list and must
	 * chain down through `LPar`, `Identifier`, `Dot` and the receiver in that order.
	 */
	public StateRPar104(
			SelectRules factory,
			RPar node,
			StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * A closing parenthesis as lookahead also triggers the reduction. The finished call becomes a
	 * single atomic expression before that outer `RPar` is handled by whatever state `ps0` leads
	 * to.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// Five `getPrev()` steps peel the chain one level at a time. Because each variable keeps
		// the full declared type, every `getNode()` below returns the right kind of node.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> ps5 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> ps4 = ps5
				.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		// `ps0` is the state that was current before the receiver expression; its successor for an
		// atomic expression decides where parsing continues.
		State ps0 = ps1.getPrev();
		// Arguments go to the factory left to right as they appeared. For input shaped like
		// `a.f(b) or c`, reading `Or` combines `a`, `.`, `f`, `(`, the list, `)` into one node,
		// moves on from `ps0`, and only then processes `Or`.
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), ps3.getNode(),
						ps4.getNode(), ps5.getNode(), getNode()))
				.visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> ps5 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> ps4 = ps5
				.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), ps3.getNode(),
						ps4.getNode(), ps5.getNode(), getNode())).visitOr(
				symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> ps5 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> ps4 = ps5
				.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), ps3.getNode(),
						ps4.getNode(), ps5.getNode(), getNode())).visitAnd(
				symbol);
	}

	/**
	 * A comma also ends the call. The six-node construct is already reduced to one expression when
	 * the state reached from `ps0` receives the comma.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> ps5 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> ps4 = ps5
				.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0
				.visitAtomicExpressionOfAny(
						getFactory().is(ps1.getNode(), ps2.getNode(),
								ps3.getNode(), ps4.getNode(), ps5.getNode(),
								getNode())).visitComma(symbol);
	}

	/**
	 * The arithmetic lookaheads here, `Plus`, `Minus`, `Star`, `Sl` and `%`, all reduce first. The
	 * call is always a finished atomic operand before the operator is looked at.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> ps5 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> ps4 = ps5
				.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0
				.visitAtomicExpressionOfAny(
						getFactory().is(ps1.getNode(), ps2.getNode(),
								ps3.getNode(), ps4.getNode(), ps5.getNode(),
								getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> ps5 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> ps4 = ps5
				.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0
				.visitAtomicExpressionOfAny(
						getFactory().is(ps1.getNode(), ps2.getNode(),
								ps3.getNode(), ps4.getNode(), ps5.getNode(),
								getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> ps5 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> ps4 = ps5
				.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0
				.visitAtomicExpressionOfAny(
						getFactory().is(ps1.getNode(), ps2.getNode(),
								ps3.getNode(), ps4.getNode(), ps5.getNode(),
								getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> ps5 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> ps4 = ps5
				.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0
				.visitAtomicExpressionOfAny(
						getFactory().is(ps1.getNode(), ps2.getNode(),
								ps3.getNode(), ps4.getNode(), ps5.getNode(),
								getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol)
			throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> ps5 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> ps4 = ps5
				.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0
				.visitAtomicExpressionOfAny(
						getFactory().is(ps1.getNode(), ps2.getNode(),
								ps3.getNode(), ps4.getNode(), ps5.getNode(),
								getNode())).visitToken$(symbol);
	}

	/**
	 * Reducing on `Dot` means a call followed by another dot, as in `a.f(b).g`, is first collapsed
	 * into one expression. That single expression then lies on the stack below the next `Dot`.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> ps5 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> ps4 = ps5
				.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0
				.visitAtomicExpressionOfAny(
						getFactory().is(ps1.getNode(), ps2.getNode(),
								ps3.getNode(), ps4.getNode(), ps5.getNode(),
								getNode())).visitDot(symbol);
	}

	/**
	 * All six popped nodes in source order.
	 */
	public java.util.List<Object> stack() {
		// Walks five links down and stops at the receiver's state, leaving out `ps0`. The result
		// matches the argument order used by every reduction above.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> ps5 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> ps4 = ps5
				.getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ps3 = ps4
				.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> ps2 = ps3
				.getPrev();
		StackState<Expression<?>, ? extends State> ps1 = ps2.getPrev();
		return java.util.Arrays.asList(ps1.getNode(), ps2.getNode(),
				ps3.getNode(), ps4.getNode(), ps5.getNode(), getNode());
	}

}
