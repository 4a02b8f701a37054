/*
 * Parser state for the moment right after reading `left + right`, where `right` is a completed
 * multiplicative expression. The parse stack is the chain of `getPrev` links, and each state's
 * node is the value held at that stack position. For comparison, logical, Then, Plus and Minus
 * lookaheads, this state folds the top three entries into one node through the factory's `is`
 * call. It then continues from the state below the left operand, passing the new node to that
 * state's `visitAdditiveExpressionOfAny` and replaying the same lookahead on the state it returns.
 * For Star, Sl and the '%' token it instead pushes a new state above itself, so those operators
 * take the right operand before the addition is built.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * The type parameters record the stack layout under this state: this node is the right operand,
 * the previous state holds the Plus token, and the state before that holds the left operand; the
 * two-step `getPrev` walks below depend on this layout to type-check without casts.
 */
public class StateMultiplicativeExpressionOfAny116 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {
	/**
	 * `node` is the finished right operand, and `prev` must be the state holding the Plus. All
	 * three arguments go to the base class, whose getters the methods below read.
	 */
	public StateMultiplicativeExpressionOfAny116(OrderRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Walk down two links: `prev116` holds the Plus and `prev115` the left operand. `prev1` is
		// the state that was current before the left operand was pushed, and it is where parsing
		// resumes once the three entries are replaced by one.
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev116 = getPrev();
		StackState<Expression<?>, ? extends State> prev115 = prev116.getPrev();
		State prev1 = prev115.getPrev();
		State _this107 = prev1;
		// The arguments go in stack order: left, Plus token, right. For `a + b = c` this builds
		// the node for `a + b` before the '=' is looked at, so equality binds more loosely than
		// addition.
		Expression<?> _1505 = getFactory().is(prev115.getNode(), prev116.getNode(), getNode());
		// The goto on the resumed state returns the state that now holds the sum. The Equal symbol
		// is not consumed here; it is replayed on that state, which decides what to do with it.
		State _state107 = _this107.visitAdditiveExpressionOfAny(_1505);
		return _state107.visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev120 = getPrev();
		StackState<Expression<?>, ? extends State> prev119 = prev120.getPrev();
		State prev2 = prev119.getPrev();
		State _this111 = prev2;
		Expression<?> _1507 = getFactory().is(prev119.getNode(), prev120.getNode(), getNode());
		State _state111 = _this111.visitAdditiveExpressionOfAny(_1507);
		return _state111.visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev124 = getPrev();
		StackState<Expression<?>, ? extends State> prev123 = prev124.getPrev();
		State prev3 = prev123.getPrev();
		State _this115 = prev3;
		Expression<?> _1509 = getFactory().is(prev123.getNode(), prev124.getNode(), getNode());
		State _state115 = _this115.visitAdditiveExpressionOfAny(_1509);
		return _state115.visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev128 = getPrev();
		StackState<Expression<?>, ? extends State> prev127 = prev128.getPrev();
		State prev4 = prev127.getPrev();
		State _this119 = prev4;
		Expression<?> _1511 = getFactory().is(prev127.getNode(), prev128.getNode(), getNode());
		State _state119 = _this119.visitAdditiveExpressionOfAny(_1511);
		return _state119.visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev132 = getPrev();
		StackState<Expression<?>, ? extends State> prev131 = prev132.getPrev();
		State prev5 = prev131.getPrev();
		State _this123 = prev5;
		Expression<?> _1513 = getFactory().is(prev131.getNode(), prev132.getNode(), getNode());
		State _state123 = _this123.visitAdditiveExpressionOfAny(_1513);
		return _state123.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev136 = getPrev();
		StackState<Expression<?>, ? extends State> prev135 = prev136.getPrev();
		State prev6 = prev135.getPrev();
		State _this127 = prev6;
		Expression<?> _1515 = getFactory().is(prev135.getNode(), prev136.getNode(), getNode());
		State _state127 = _this127.visitAdditiveExpressionOfAny(_1515);
		return _state127.visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev140 = getPrev();
		StackState<Expression<?>, ? extends State> prev139 = prev140.getPrev();
		State prev7 = prev139.getPrev();
		State _this131 = prev7;
		Expression<?> _1517 = getFactory().is(prev139.getNode(), prev140.getNode(), getNode());
		State _state131 = _this131.visitAdditiveExpressionOfAny(_1517);
		return _state131.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev144 = getPrev();
		StackState<Expression<?>, ? extends State> prev143 = prev144.getPrev();
		State prev8 = prev143.getPrev();
		State _this135 = prev8;
		Expression<?> _1519 = getFactory().is(prev143.getNode(), prev144.getNode(), getNode());
		State _state135 = _this135.visitAdditiveExpressionOfAny(_1519);
		return _state135.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev148 = getPrev();
		StackState<Expression<?>, ? extends State> prev147 = prev148.getPrev();
		State prev9 = prev147.getPrev();
		State _this139 = prev9;
		Expression<?> _1521 = getFactory().is(prev147.getNode(), prev148.getNode(), getNode());
		State _state139 = _this139.visitAdditiveExpressionOfAny(_1521);
		return _state139.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev152 = getPrev();
		StackState<Expression<?>, ? extends State> prev151 = prev152.getPrev();
		State prev10 = prev151.getPrev();
		State _this143 = prev10;
		Expression<?> _1523 = getFactory().is(prev151.getNode(), prev152.getNode(), getNode());
		State _state143 = _this143.visitAdditiveExpressionOfAny(_1523);
		return _state143.visitLtEqual(symbol);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev156 = getPrev();
		StackState<Expression<?>, ? extends State> prev155 = prev156.getPrev();
		State prev11 = prev155.getPrev();
		State _this147 = prev11;
		Expression<?> _1525 = getFactory().is(prev155.getNode(), prev156.getNode(), getNode());
		State _state147 = _this147.visitAdditiveExpressionOfAny(_1525);
		return _state147.visitThen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev160 = getPrev();
		StackState<Expression<?>, ? extends State> prev159 = prev160.getPrev();
		State prev12 = prev159.getPrev();
		State _this151 = prev12;
		Expression<?> _1527 = getFactory().is(prev159.getNode(), prev160.getNode(), getNode());
		State _state151 = _this151.visitAdditiveExpressionOfAny(_1527);
		return _state151.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev164 = getPrev();
		StackState<Expression<?>, ? extends State> prev163 = prev164.getPrev();
		State prev13 = prev163.getPrev();
		State _this155 = prev13;
		Expression<?> _1529 = getFactory().is(prev163.getNode(), prev164.getNode(), getNode());
		State _state155 = _this155.visitAdditiveExpressionOfAny(_1529);
		return _state155.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev168 = getPrev();
		StackState<Expression<?>, ? extends State> prev167 = prev168.getPrev();
		State prev14 = prev167.getPrev();
		State _this159 = prev14;
		Expression<?> _1531 = getFactory().is(prev167.getNode(), prev168.getNode(), getNode());
		State _state159 = _this159.visitAdditiveExpressionOfAny(_1531);
		return _state159.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev172 = getPrev();
		StackState<Expression<?>, ? extends State> prev171 = prev172.getPrev();
		State prev15 = prev171.getPrev();
		State _this163 = prev15;
		Expression<?> _1533 = getFactory().is(prev171.getNode(), prev172.getNode(), getNode());
		State _state163 = _this163.visitAdditiveExpressionOfAny(_1533);
		return _state163.visitMinus(symbol);
	}

	/**
	 * Shift rather than fold: for `a + b * c`, the Star is pushed above `b`, so `b * c` is
	 * completed and only then added to `a`.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar8(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl8(getFactory(), symbol, this);
	}

	/**
	 * The '%' token shifts like Star and Sl, which gives it the same precedence as the
	 * multiplicative operators.
	 */
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		return new StateToken$$$$$8(getFactory(), symbol, this);
	}

	/**
	 * Lists the three node values from bottom to top (left operand, Plus token, right operand). It
	 * only reads the stack; the returned list is fixed-size.
	 */
	public List<Object> stack() {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev180 = getPrev();
		StackState<Expression<?>, ? extends State> prev179 = prev180.getPrev();
		return Arrays.asList(prev179.getNode(), prev180.getNode(), getNode());
	}
}
