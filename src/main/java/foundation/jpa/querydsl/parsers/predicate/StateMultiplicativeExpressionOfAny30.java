/*
 * Covers the same multiplicative-expression state for a parse context where a different set of
 * symbols may follow. The comparison, IN and tilde symbols and the closing parenthesis are not
 * handled here. A When symbol is handled instead, alongside OR, AND, plus and minus. Each of these
 * is reduced via the previous state and then replayed. Star, slash and "%" shift into the matching
 * states for this context.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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

public class StateMultiplicativeExpressionOfAny30 extends StackState<Expression<?>, State> {

	public StateMultiplicativeExpressionOfAny30(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State prevState = getPrev();
		return prevState.visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
	}

	/**
	 * Multiplicative operators shift, leaving this expression on the stack as the left operand of
	 * the following operation.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar9(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl9(getFactory(), symbol, this);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) {
		return new StateToken9(getFactory(), symbol, this);
	}

	/**
	 * One value, the expression node held by this state.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
