/*
 * Parser state for a multiplicative expression in a context where comparison, membership, Is, Not,
 * Tilda, parenthesis and logical tokens may follow. Each of those lookaheads reduces: the node
 * goes to the predecessor as an additive expression, and the same token is passed to the returned
 * state, which may reduce further before the token is shifted. Star, Sl and the percent-named
 * token shift instead, into StateStar2, StateSl2 and StateToken2, so those operators bind tighter
 * than anything that reduces here.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpression2 extends StackState<Expression, State> {

	public StateMultiplicativeExpression2 (final GroupFactory factory, final Expression node, final State prev) {
		super(factory, node, prev);
	}

	/**
	 * In 'a * b = c' the equals sign arrives with the product on top; it is reduced to an additive
	 * expression first, so the comparison gets the whole product as its left side rather than just
	 * b.
	 */
	@Override
	public State visitEqual (final Equal symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual (final ExclEqual symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitExclEqual(symbol);
	}

	@Override
	public State visitIs (final Is symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitIs(symbol);
	}

	/**
	 * Not, Is and In reduce the same way as the symbolic comparisons, so the left side is complete
	 * before the returned state examines any of these tokens.
	 */
	@Override
	public State visitNot (final Not symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitNot(symbol);
	}

	@Override
	public State visitIn (final In symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitIn(symbol);
	}

	@Override
	public State visitTilda (final Tilda symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitTilda(symbol);
	}

	@Override
	public State visitGt (final Gt symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitGt(symbol);
	}

	@Override
	public State visitLt (final Lt symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitLt(symbol);
	}

	@Override
	public State visitGtEqual (final GtEqual symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual (final LtEqual symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitLtEqual(symbol);
	}

	/**
	 * RPar, Or and And also reduce, which lets a bare multiplicative expression end a
	 * parenthesised group or a logical operand.
	 */
	@Override
	public State visitRPar (final RPar symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitRPar(symbol);
	}

	@Override
	public State visitOr (final Or symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd (final And symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitAnd(symbol);
	}

	/**
	 * Plus and Minus reduce rather than shift: the additive operator is handled by the state that
	 * visitAdditiveExpression returns, so 'a * b + c' groups as (a * b) + c.
	 */
	@Override
	public State visitPlus (final Plus symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitPlus(symbol);
	}

	@Override
	public State visitMinus (final Minus symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitMinus(symbol);
	}

	/**
	 * Shifting keeps this node below the Star, so in 'a * b' the right operand is parsed with this
	 * node still on the stack.
	 */
	@Override
	public State visitStar (final Star symbol) {
		return new StateStar2(getFactory(), symbol, this);
	}

	@Override
	public State visitSl (final Sl symbol) {
		return new StateSl2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken (@Named("%")final Token symbol) {
		return new StateToken2(getFactory(), symbol, this);
	}

	public List<Object> stack () {
		return Arrays.asList(
			getNode()
		);
	}

}
