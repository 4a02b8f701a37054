/*
 * Parser state whose top three stack frames are a left operand, a Plus symbol and a right operand
 * expression. RPar, Or, And, Plus and Minus trigger a reduction. The three frames are combined
 * with the factory's is method, the combined node goes to the state below the left operand as an
 * additive expression, and the symbol is then replayed on the state that returns. Star, Sl and the
 * "%" token are shifted onto states numbered 12, with this frame kept beneath them.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Eight symbols are overridden here; any other symbol goes to the inherited StackState handling.
 */
public class StateMultiplicativeExpressionOfAny136 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {

	public StateMultiplicativeExpressionOfAny136(SelectRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		// z_0 is the state that was current before the left operand was pushed. It receives the
		// reduced node.
		State z_0 = z_1.getPrev();
		// Example: for (a + b) with RPar arriving, is(a, +, b) is built first, and RPar is then
		// given to the state z_0 returns, so the sum is complete before the parenthesis is
		// handled.
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		// Reducing on a following Plus gives left grouping: a + b + c becomes (a + b) + c.
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) {
		// Star is shifted, so in a + b * c the b stays available for the Star operation and the
		// addition is not reduced yet.
		return new StateStar12(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl12(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("%")
	 Token symbol) {
		return new StateToken$12(getFactory(), symbol, this);
	}

	/**
	 * Returns the left operand, the Plus and the right operand in input order, without z_0.
	 */
	public List<Object> stack() {
		StackState<Plus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		return Arrays.asList(z_1.getNode(), z_2.getNode(), this.getNode());
	}

}
