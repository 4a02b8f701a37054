package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;

public class StateMultiplicativeExpressionOfAny51 extends StackState<Expression<?>, State> {
	public StateMultiplicativeExpressionOfAny51(final SelectRules factory, final Expression<?> node, final State prev) {
		super(factory, node, prev);
	}

	@lombok.Generated() @Override()
	public State visitRPar(final foundation.rpg.common.symbols.RPar symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final State prev1 = this.getPrev();

		return prev1.visitAdditiveExpressionOfAny(
				this.getNode()
		).visitRPar(symbol);
	}

	@lombok.Generated() @Override()
	public State visitOr(final foundation.rpg.common.symbols.Or symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final State prev1 = this.getPrev();

		return prev1.visitAdditiveExpressionOfAny(
				this.getNode()
		).visitOr(symbol);
	}

	@lombok.Generated() @Override()
	public State visitAnd(final foundation.rpg.common.symbols.And symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final State prev1 = this.getPrev();

		return prev1.visitAdditiveExpressionOfAny(
				this.getNode()
		).visitAnd(symbol);
	}

	@lombok.Generated() @Override()
	public State visitPlus(final foundation.rpg.common.symbols.Plus symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final State prev1 = this.getPrev();

		return prev1.visitAdditiveExpressionOfAny(
				this.getNode()
		).visitPlus(symbol);
	}

	@lombok.Generated() @Override()
	public State visitMinus(final foundation.rpg.common.symbols.Minus symbol) throws foundation.rpg.parser.UnexpectedInputException {
		final State prev1 = this.getPrev();

		return prev1.visitAdditiveExpressionOfAny(
				this.getNode()
		).visitMinus(symbol);
	}

	@lombok.Generated() @Override()
	public State visitStar(final foundation.rpg.common.symbols.Star symbol) {
		return new StateStar12(this.getFactory(), symbol, this);
	}

	@lombok.Generated() @Override()
	public State visitSl(final foundation.rpg.common.symbols.Sl symbol) {
		return new StateSl12(this.getFactory(), symbol, this);
	}

	@lombok.Generated() @Override()
	public State visitToken$(final @foundation.rpg.parser.Named(value = "%") foundation.rpg.parser.Token symbol) {
		return new StateToken$12(this.getFactory(), symbol, this);
	}

	@lombok.Generated()
	public java.util.List<Object> stack() {
		return java.util.Arrays.asList(this.getNode());
	}
}
