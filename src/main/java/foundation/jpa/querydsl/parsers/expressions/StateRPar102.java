/*
 * A parser state for a right parenthesis that closes a parenthesised expression. The nested
 * generic type records the stack below it: the `Expression`, then the `LPar`, then whatever state
 * came before. For each lookahead symbol it overrides, it folds `(`, expression, `)` into one node
 * through `SelectRules.is`. It hands that node to the state found under the `LPar` as an atomic
 * expression, then passes the same lookahead on to the state that call returns. `stack()` reports
 * the three folded nodes without changing anything.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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

/**
 * The type arguments fix the stack shape at compile time: the `RPar` is this state's own node,
 * `getPrev()` holds the `Expression`, and its `getPrev()` holds the `LPar`, so no casts are needed
 * to reach them.
 */
public class StateRPar102 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

	/**
	 * `prev` must be the state that holds the inner expression, which is itself linked to the
	 * state holding the `LPar`.
	 */
	public StateRPar102(SelectRules factory, RPar node,
			StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Each visitor here does the same reduction and differs only in which visit method it calls on
	 * the resulting state. The lookahead is not consumed by the reduction.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> ps2 = getPrev();
		StackState<LPar, ? extends State> ps1 = ps2.getPrev();
		// `ps0` is the state that was current before the `LPar` was shifted, so it decides which
		// state follows an atomic expression in this context.
		State ps0 = ps1.getPrev();
		// The factory gets the nodes in source order: `LPar`, expression, `RPar`. For input shaped
		// like `(a) or b`, reading `Or` builds one node from `(`, `a`, `)`, moves from `ps0` to
		// its successor, and only then lets that successor handle `Or`.
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), getNode()))
				.visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> ps2 = getPrev();
		StackState<LPar, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), getNode()))
				.visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> ps2 = getPrev();
		StackState<LPar, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), getNode()))
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> ps2 = getPrev();
		StackState<LPar, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), getNode()))
				.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> ps2 = getPrev();
		StackState<LPar, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), getNode()))
				.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> ps2 = getPrev();
		StackState<LPar, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), getNode()))
				.visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> ps2 = getPrev();
		StackState<LPar, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), getNode()))
				.visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> ps2 = getPrev();
		StackState<LPar, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), getNode()))
				.visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol)
			throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> ps2 = getPrev();
		StackState<LPar, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), getNode()))
				.visitToken$(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> ps2 = getPrev();
		StackState<LPar, ? extends State> ps1 = ps2.getPrev();
		State ps0 = ps1.getPrev();
		return ps0.visitAtomicExpressionOfAny(
				getFactory().is(ps1.getNode(), ps2.getNode(), getNode()))
				.visitDot(symbol);
	}

	/**
	 * Nodes this state owns, in source order.
	 */
	public java.util.List<Object> stack() {
		// Walks only two links down and never reaches `ps0`, so the list holds exactly the three
		// nodes the reductions above pass to the factory.
		StackState<Expression<?>, StackState<LPar, ? extends State>> ps2 = getPrev();
		StackState<LPar, ? extends State> ps1 = ps2.getPrev();
		return java.util.Arrays.asList(ps1.getNode(), ps2.getNode(), getNode());
	}

}
