/*
 * Parser state whose top three stack frames are a left operand, a Minus symbol and a right operand
 * expression. Each visit method either reduces or shifts, depending on the incoming symbol. For
 * comparison, membership, Is, Not, Tilda, Then, Or, And, Plus and Minus symbols it reduces: it
 * unwinds the three linked frames and has the SelectRules factory combine them into one
 * expression. It hands that expression to the state beneath the left operand, then replays the
 * same symbol there. For Star, Sl and the token named "%" it shifts instead, pushing a new state
 * that links back to this one.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters encode the expected stack: this frame's node is the right operand, its
 * prev holds the Minus, and that frame's prev holds the left operand above an arbitrary earlier
 * state. Any symbol without an override here is left to the inherited StackState handling.
 */
public class StateMultiplicativeExpressionOfAny117 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

	/**
	 * The constructor only stores the node and link, so every visit method depends on prev already
	 * being the Minus frame sitting on the left operand frame.
	 */
	public StateMultiplicativeExpressionOfAny117(SelectRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Walk down the stack: z_2 is the Minus frame, z_1 is the left operand frame, and z_0 is
		// the state that was current before the left operand was pushed.
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		// A reduction consumes no input, so the returned state must still receive this Equal.
		// Example: for a - b = c, the stack holds a, -, b when = arrives. is(a, -, b) is built,
		// z_0 moves on by its additive-expression transition, and the state it returns then
		// handles =.
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitLtEqual(symbol);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitThen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		// Reducing before the Plus is pushed groups additive operators from the left: a - b + c
		// builds is(a, -, b) first, and that node becomes the left operand of the Plus.
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		State z_0 = z_1.getPrev();
		// A second Minus reduces the same way, so 10 - 3 - 2 groups as (10 - 3) - 2 and never as
		// 10 - (3 - 2).
		return z_0
			.visitAdditiveExpressionOfAny(getFactory().is(z_1.getNode(), z_2.getNode(), this.getNode()))
			.visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) {
		// Shifting instead of reducing leaves this frame unreduced beneath the new StateStar8, so
		// the right operand can first take part in the Star operation.
		return new StateStar8(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		// Sl is shifted the same way, onto a StateSl8 that keeps this frame as its predecessor.
		return new StateSl8(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("%")
	 Token symbol) {
		return new StateToken$8(getFactory(), symbol, this);
	}

	/**
	 * Returns the three stack values this state would reduce, in left-to-right order.
	 */
	public List<Object> stack() {
		// Same chain walk as the reductions, but z_0 is not needed. The result comes from
		// Arrays.asList, so it has a fixed size.
		StackState<Minus, StackState<Expression<?>, ? extends State>> z_2 = this.getPrev();
		StackState<Expression<?>, ? extends State>z_1 = z_2.getPrev();
		return Arrays.asList(z_1.getNode(), z_2.getNode(), this.getNode());
	}

}
