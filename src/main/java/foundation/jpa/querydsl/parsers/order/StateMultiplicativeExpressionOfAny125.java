/*
 * Parser state for `left + right` in a different parse context from the other Plus state: the
 * lookaheads that close the addition here are When, Or, And, Plus and Minus. On any of them it
 * builds the sum through the factory's `is` call, resumes at the state below the left operand via
 * `visitAdditiveExpressionOfAny`, and replays the lookahead there. Star, Sl and '%' are pushed
 * above the right operand, using the `…9` family of follow-on states.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

public class StateMultiplicativeExpressionOfAny125 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {
	public StateMultiplicativeExpressionOfAny125(OrderRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev251 = getPrev();
		StackState<Expression<?>, ? extends State> prev250 = prev251.getPrev();
		State prev1 = prev250.getPrev();
		State _this243 = prev1;
		Expression<?> _1625 = getFactory().is(prev250.getNode(), prev251.getNode(), getNode());
		State _state243 = _this243.visitAdditiveExpressionOfAny(_1625);
		return _state243.visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev255 = getPrev();
		StackState<Expression<?>, ? extends State> prev254 = prev255.getPrev();
		State prev2 = prev254.getPrev();
		State _this247 = prev2;
		Expression<?> _1627 = getFactory().is(prev254.getNode(), prev255.getNode(), getNode());
		State _state247 = _this247.visitAdditiveExpressionOfAny(_1627);
		return _state247.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev259 = getPrev();
		StackState<Expression<?>, ? extends State> prev258 = prev259.getPrev();
		State prev3 = prev258.getPrev();
		State _this251 = prev3;
		Expression<?> _1629 = getFactory().is(prev258.getNode(), prev259.getNode(), getNode());
		State _state251 = _this251.visitAdditiveExpressionOfAny(_1629);
		return _state251.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev263 = getPrev();
		StackState<Expression<?>, ? extends State> prev262 = prev263.getPrev();
		State prev4 = prev262.getPrev();
		State _this255 = prev4;
		Expression<?> _1631 = getFactory().is(prev262.getNode(), prev263.getNode(), getNode());
		State _state255 = _this255.visitAdditiveExpressionOfAny(_1631);
		return _state255.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev267 = getPrev();
		StackState<Expression<?>, ? extends State> prev266 = prev267.getPrev();
		State prev5 = prev266.getPrev();
		State _this259 = prev5;
		Expression<?> _1633 = getFactory().is(prev266.getNode(), prev267.getNode(), getNode());
		State _state259 = _this259.visitAdditiveExpressionOfAny(_1633);
		return _state259.visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) {
		return new StateStar9(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl9(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		return new StateToken$$$$$9(getFactory(), symbol, this);
	}

	/**
	 * Returns the left operand, Plus token and right operand from bottom to top, leaving the stack
	 * unchanged.
	 */
	public List<Object> stack() {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev275 = getPrev();
		StackState<Expression<?>, ? extends State> prev274 = prev275.getPrev();
		return Arrays.asList(prev274.getNode(), prev275.getNode(), getNode());
	}
}
