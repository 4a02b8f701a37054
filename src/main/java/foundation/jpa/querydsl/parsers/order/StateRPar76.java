/*
 * Collapses the top six stack entries (expression, Dot, Identifier, LPar, expression list, RPar)
 * into the single value returned by the factory's is call, as one state of the order-clause
 * parser. Each overridden visit method handles one lookahead symbol the same way. It walks five
 * links down the typed stack from this state and hands the six stored nodes to is in source order.
 * It then gives that result to the state found below the sequence through
 * visitAtomicExpressionOfAny, and replays the same lookahead on whatever state that returns.
 * stack() exposes the same six nodes without reducing anything.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state reached after shifting a closing parenthesis on top of the stack Expression, Dot,
 * Identifier, LPar, list of expressions. The nested type parameters record that stack shape with
 * the deepest element innermost.
 */
public class StateRPar76 extends StackState<
	RPar,
	StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>
	> {

	/**
	 * The prev parameter must be the stack state holding the expression list, whose own chain
	 * continues through LPar, Identifier, Dot and Expression states; the generic type enforces
	 * this at compile time, which is why each getPrev step in the visit methods needs no cast.
	 */
	public StateRPar76(
		OrderRules factory,
		RPar node,
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev
	) {
		super(factory, node, prev);
	}

	/**
	 * Reduces when the input has ended. The five-step walk below reaches the state that was
	 * current before the leading expression was pushed, and the End symbol is then passed on
	 * unchanged, so the resulting state decides what end of input means there.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		// p1 through p5 are the five states beneath this one, nearest first: p1 holds the
		// expression list, p2 the LPar, p3 the Identifier, p4 the Dot and p5 the leading
		// expression.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		// p6 is the state that was current before the six-symbol sequence began; it is the one
		// whose transition on the reduced value decides where parsing continues.
		State p6 = (
			p5.getPrev()
		);
		// Arguments go deepest first, matching source order. For example, with a stack of x, Dot,
		// f, LPar, [y], RPar, the call receives x, the Dot, f, the LPar, the list [y] and the
		// RPar, in that order. The reduction does not consume the lookahead, so it is replayed on
		// the returned state; without that final call the symbol would be lost.
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitEnd(symbol);
	}

	/**
	 * Same reduction as visitEnd, triggered by the token annotated asc; the token itself is then
	 * delivered to the state that follows the reduction.
	 */
	@Override
	public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitToken$$$(symbol);
	}

	/**
	 * Identical reduction for the token annotated desc, which, like each lookahead here, is
	 * forwarded only after the factory result has been pushed through p6.
	 */
	@Override
	public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitToken$$$$(symbol);
	}

	/**
	 * An Or after the closing parenthesis also ends the sequence, so the six entries become a
	 * single value before the Or is handled by the next state.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitOr(symbol);
	}

	/**
	 * And is handled exactly like Or here; any difference between the two operators can arise only
	 * in the states the replayed symbol reaches.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitAnd(symbol);
	}

	/**
	 * The token annotated nulls also triggers the reduction; it is forwarded through visitToken,
	 * the plain overload, rather than one of the numbered variants.
	 */
	@Override
	public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitToken(symbol);
	}

	/**
	 * A Comma closes the sequence too; the reduced value is already in place below before the
	 * comma is replayed, so the next state sees it as the completed item to the comma's left.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitComma(symbol);
	}

	/**
	 * Plus, Minus, Star, Sl and the % token all reduce identically; each forwards itself to the
	 * returned state through its own matching visit method, so a mismatched forward call would
	 * route the symbol to the wrong handler.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitPlus(symbol);
	}

	/**
	 * Reduction, then replay through visitMinus; an UnexpectedInputException from either step
	 * propagates to the caller unchanged.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitMinus(symbol);
	}

	/**
	 * Star uses the same five-link walk; the locals' declared types must keep matching the class's
	 * type parameter for the chain to compile.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitSl(symbol);
	}

	/**
	 * Forwarded through visitToken$$$$$, so the returned state receives the token under the same %
	 * binding.
	 */
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitToken$$$$$(symbol);
	}

	/**
	 * A following Dot also forces the reduction first, so whatever follows the Dot builds on the
	 * reduced value rather than on the raw stack entries.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return p6.visitAtomicExpressionOfAny(
			getFactory().is(
				p5.getNode(),
				p4.getNode(),
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitDot(symbol);
	}

	/**
	 * Returns the six nodes deepest first as a fixed-size list from Arrays.asList, without
	 * changing the parse state. Because the element types differ (Expression, Dot, Identifier,
	 * LPar, List, RPar), the list is typed List<Object>.
	 */
	public List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> p3 = (
			p2.getPrev()
		);
		StackState<Dot, StackState<Expression<?>, ? extends State>> p4 = (
			p3.getPrev()
		);
		StackState<Expression<?>, ? extends State> p5 = (
			p4.getPrev()
		);
		State p6 = (
			p5.getPrev()
		);
		return Arrays.asList(
			p5.getNode(),
			p4.getNode(),
			p3.getNode(),
			p2.getNode(),
			p1.getNode(),
			getNode()
		);

	}


}
