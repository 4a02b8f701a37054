package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Minus;

public class StateMultiplicativeExpressionOfAny39 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {
	public StateMultiplicativeExpressionOfAny39(final SelectRules factory, final Expression<?> node, final StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@lombok.Generated() @Override()
	public State visitEqual(final foundation.rpg.common.symbols.Equal symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitEqual(symbol);
	}

	@lombok.Generated() @Override()
	public State visitExclEqual(final foundation.rpg.common.symbols.ExclEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitExclEqual(symbol);
	}

	@lombok.Generated() @Override()
	public State visitIs(final foundation.rpg.common.symbols.Is symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitIs(symbol);
	}

	@lombok.Generated() @Override()
	public State visitNot(final foundation.rpg.common.symbols.Not symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitNot(symbol);
	}

	@lombok.Generated() @Override()
	public State visitIn(final foundation.rpg.common.symbols.In symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitIn(symbol);
	}

	@lombok.Generated() @Override()
	public State visitTilda(final foundation.rpg.common.symbols.Tilda symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitTilda(symbol);
	}

	@lombok.Generated() @Override()
	public State visitGt(final foundation.rpg.common.symbols.Gt symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitGt(symbol);
	}

	@lombok.Generated() @Override()
	public State visitLt(final foundation.rpg.common.symbols.Lt symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitLt(symbol);
	}

	@lombok.Generated() @Override()
	public State visitGtEqual(final foundation.rpg.common.symbols.GtEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitGtEqual(symbol);
	}

	@lombok.Generated() @Override()
	public State visitLtEqual(final foundation.rpg.common.symbols.LtEqual symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitLtEqual(symbol);
	}

	@lombok.Generated() @Override()
	public State visitWhen(final foundation.jpa.querydsl.parsers.When symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitWhen(symbol);
	}

	@lombok.Generated() @Override()
	public State visitOr(final foundation.rpg.common.symbols.Or symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitOr(symbol);
	}

	@lombok.Generated() @Override()
	public State visitAnd(final foundation.rpg.common.symbols.And symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitAnd(symbol);
	}

	@lombok.Generated() @Override()
	public State visitPlus(final foundation.rpg.common.symbols.Plus symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitPlus(symbol);
	}

	@lombok.Generated() @Override()
	public State visitMinus(final foundation.rpg.common.symbols.Minus symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAdditiveExpressionOfAny(
				this.getFactory().is(prev2.getNode(), prev1.getNode(), this.getNode())
		).visitMinus(symbol);
	}

	@lombok.Generated() @Override()
	public State visitStar(final foundation.rpg.common.symbols.Star symbol) {
		return new StateStar2(this.getFactory(), symbol, this);
	}

	@lombok.Generated() @Override()
	public State visitSl(final foundation.rpg.common.symbols.Sl symbol) {
		return new StateSl2(this.getFactory(), symbol, this);
	}

	@lombok.Generated() @Override()
	public State visitToken$(final @foundation.rpg.parser.Named(value = "%") foundation.rpg.parser.Token symbol) {
		return new StateToken$2(this.getFactory(), symbol, this);
	}

	@lombok.Generated()
	public java.util.List<Object> stack() {
		final StackState<Minus, StackState<Expression<?>, ? extends State>> prev1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();

		return java.util.Arrays.asList(prev2.getNode(), prev1.getNode(), this.getNode());
	}
}
