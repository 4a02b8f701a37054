/*
 * Parser state for a multiplicative expression with no pending additive operator beneath it. On
 * End, Or, And, Plus or Minus it reduces without building anything: the same expression is handed
 * unchanged to the state below as an additive expression, and the lookahead is then replayed on
 * the state that returns. Star, Sl and the "%" token are shifted into StateStar3, StateSl3 and
 * StateToken3, so a longer product can still be built first.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpression7 extends StackState<Expression, State> {

	public StateMultiplicativeExpression7(QueryFactory factory, Expression node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		State $1 = getPrev();
		// End reaches the state below only after this reduction, so the whole expression is
		// complete when the input ends.
		return $1.visitAdditiveExpression(getNode()).visitEnd(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State $1 = getPrev();
		return $1.visitAdditiveExpression(getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State $1 = getPrev();
		return $1.visitAdditiveExpression(getNode()).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State $1 = getPrev();
		// For a + b, a is turned into an additive expression here, and the Plus is then shifted by
		// the state this goto returns.
		return $1.visitAdditiveExpression(getNode()).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State $1 = getPrev();
		return $1.visitAdditiveExpression(getNode()).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) {
		// A Star extends the product, so the expression stays on the stack as its left operand.
		return new StateStar3(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl3(getFactory(), symbol, this);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) {
		return new StateToken3(getFactory(), symbol, this);
	}

	/**
	 * The only node listed is this state's own.
	 */
	public List<Object> stack() {
		return Arrays.<Object>asList(getNode());
	}
}
