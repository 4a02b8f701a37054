/*
 * Parser state reached when a complete multiplicative expression sits on top of the parse stack,
 * with any state beneath it. A lower-precedence symbol (Else, When, Or, And, Plus, Minus) triggers
 * a reduction. The expression is handed to the previous state as an additive expression, and the
 * same symbol is then dispatched again to the state that call returns. On Star, Sl or the "%"
 * token it shifts instead, pushing a new state that keeps this one as its predecessor, so those
 * operators bind tighter.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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

public class StateMultiplicativeExpressionOfAny168 extends StackState<Expression<?>, State> {

	public StateMultiplicativeExpressionOfAny168(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		State prev = this.getPrev();
		return prev.visitAdditiveExpressionOfAny((Expression<?>)this.getNode()).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		State prev = this.getPrev();
		return prev.visitAdditiveExpressionOfAny((Expression<?>)this.getNode()).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev = this.getPrev();
		return prev.visitAdditiveExpressionOfAny((Expression<?>)this.getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State prev = this.getPrev();
		return prev.visitAdditiveExpressionOfAny((Expression<?>)this.getNode()).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State prev = this.getPrev();
		return prev.visitAdditiveExpressionOfAny((Expression<?>)this.getNode()).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State prev = this.getPrev();
		return prev.visitAdditiveExpressionOfAny((Expression<?>)this.getNode()).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) {
		return new StateStar30(this.getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl30(this.getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("%")
	Token symbol) {
		return new StateToken$$$$$30(this.getFactory(), symbol, this);
	}

	/**
	 * Reports a single entry, this state's node; entries held by the predecessor are not included.
	 */
	public List<Object> stack() {
		return Arrays.asList(this.getNode());
	}

}
