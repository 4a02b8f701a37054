/*
 * Parser state whose top three stack frames are a left operand, a Plus symbol and a right operand
 * expression. When, Or, And, Plus and Minus trigger a reduction. The three frames are combined
 * through the factory's is method, the result goes to the state below the left operand as an
 * additive expression, and the same symbol is then replayed on the state that returns. Star, Sl
 * and the "%" token are shifted onto new states numbered 9, with this frame kept beneath them.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Eight symbols are overridden here; every other symbol falls to the inherited StackState
 * behaviour.
 */
public class StateMultiplicativeExpressionOfAny125 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {

	public StateMultiplicativeExpressionOfAny125(SelectRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		// z_0 existed before the left operand was pushed. It, not this state, decides where the
		// reduced expression goes next.
		State z_0 = z_1.getPrev();
		// Example: for a + b followed by When, the node built is is(a, +, b), and When is then
		// offered to the state z_0 moves to.
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitWhen(symbol);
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
		// Shifting keeps b in a + b * c available as the left side of the Star operation, so the
		// addition is not reduced yet.
		return new StateStar9(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl9(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("%")
	 Token symbol) {
		return new StateToken$9(getFactory(), symbol, this);
	}

	/**
	 * Reports the left operand, the Plus and the right operand in input order, without touching
	 * z_0.
	 */
	public List<Object> stack() {
		StackState<Plus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		return Arrays.asList(z_1.getNode(), z_2.getNode(), this.getNode());
	}

}
