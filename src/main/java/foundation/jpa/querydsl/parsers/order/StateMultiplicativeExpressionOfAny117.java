/*
 * Parser state for the moment right after reading `left - right`, where `right` is a completed
 * multiplicative expression; the Minus token sits between the two operand entries in the `getPrev`
 * chain. When a lookahead ends the subtraction, the state combines left, Minus and right through
 * the factory's `is` call. It then resumes at the state below the left operand, feeds it the
 * result via `visitAdditiveExpressionOfAny`, and replays the lookahead on the state that comes
 * back. Star, Sl and '%' are pushed on top instead, so a product on the right is finished before
 * the subtraction is built.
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
 * Stack layout encoded in the type: this node is the right operand, the previous state holds the
 * Minus token, and the state before that holds the left operand.
 */
public class StateMultiplicativeExpressionOfAny117 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {
	/**
	 * `prev` must be the state that holds the Minus token; the base class stores it along with the
	 * factory and the right operand.
	 */
	public StateMultiplicativeExpressionOfAny117(OrderRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// `prev181` holds the Minus and `prev180` the left operand. `prev1` is the state beneath
		// both, which takes over once the three entries collapse into one.
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev181 = getPrev();
		StackState<Expression<?>, ? extends State> prev180 = prev181.getPrev();
		State prev1 = prev180.getPrev();
		State _this172 = prev1;
		// This `is` call receives a Minus token in the middle position, so it picks the factory's
		// Minus overload rather than the Plus one used by the sibling state. For `a - b = c` it
		// builds `a - b` before the comparison.
		Expression<?> _1572 = getFactory().is(prev180.getNode(), prev181.getNode(), getNode());
		// The goto yields the state that owns the difference; Equal is replayed there instead of
		// being consumed here.
		State _state172 = _this172.visitAdditiveExpressionOfAny(_1572);
		return _state172.visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev185 = getPrev();
		StackState<Expression<?>, ? extends State> prev184 = prev185.getPrev();
		State prev2 = prev184.getPrev();
		State _this176 = prev2;
		Expression<?> _1574 = getFactory().is(prev184.getNode(), prev185.getNode(), getNode());
		State _state176 = _this176.visitAdditiveExpressionOfAny(_1574);
		return _state176.visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev189 = getPrev();
		StackState<Expression<?>, ? extends State> prev188 = prev189.getPrev();
		State prev3 = prev188.getPrev();
		State _this180 = prev3;
		Expression<?> _1576 = getFactory().is(prev188.getNode(), prev189.getNode(), getNode());
		State _state180 = _this180.visitAdditiveExpressionOfAny(_1576);
		return _state180.visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev193 = getPrev();
		StackState<Expression<?>, ? extends State> prev192 = prev193.getPrev();
		State prev4 = prev192.getPrev();
		State _this184 = prev4;
		Expression<?> _1578 = getFactory().is(prev192.getNode(), prev193.getNode(), getNode());
		State _state184 = _this184.visitAdditiveExpressionOfAny(_1578);
		return _state184.visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev197 = getPrev();
		StackState<Expression<?>, ? extends State> prev196 = prev197.getPrev();
		State prev5 = prev196.getPrev();
		State _this188 = prev5;
		Expression<?> _1580 = getFactory().is(prev196.getNode(), prev197.getNode(), getNode());
		State _state188 = _this188.visitAdditiveExpressionOfAny(_1580);
		return _state188.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev201 = getPrev();
		StackState<Expression<?>, ? extends State> prev200 = prev201.getPrev();
		State prev6 = prev200.getPrev();
		State _this192 = prev6;
		Expression<?> _1582 = getFactory().is(prev200.getNode(), prev201.getNode(), getNode());
		State _state192 = _this192.visitAdditiveExpressionOfAny(_1582);
		return _state192.visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev205 = getPrev();
		StackState<Expression<?>, ? extends State> prev204 = prev205.getPrev();
		State prev7 = prev204.getPrev();
		State _this196 = prev7;
		Expression<?> _1584 = getFactory().is(prev204.getNode(), prev205.getNode(), getNode());
		State _state196 = _this196.visitAdditiveExpressionOfAny(_1584);
		return _state196.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev209 = getPrev();
		StackState<Expression<?>, ? extends State> prev208 = prev209.getPrev();
		State prev8 = prev208.getPrev();
		State _this200 = prev8;
		Expression<?> _1586 = getFactory().is(prev208.getNode(), prev209.getNode(), getNode());
		State _state200 = _this200.visitAdditiveExpressionOfAny(_1586);
		return _state200.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev213 = getPrev();
		StackState<Expression<?>, ? extends State> prev212 = prev213.getPrev();
		State prev9 = prev212.getPrev();
		State _this204 = prev9;
		Expression<?> _1588 = getFactory().is(prev212.getNode(), prev213.getNode(), getNode());
		State _state204 = _this204.visitAdditiveExpressionOfAny(_1588);
		return _state204.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev217 = getPrev();
		StackState<Expression<?>, ? extends State> prev216 = prev217.getPrev();
		State prev10 = prev216.getPrev();
		State _this208 = prev10;
		Expression<?> _1590 = getFactory().is(prev216.getNode(), prev217.getNode(), getNode());
		State _state208 = _this208.visitAdditiveExpressionOfAny(_1590);
		return _state208.visitLtEqual(symbol);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev221 = getPrev();
		StackState<Expression<?>, ? extends State> prev220 = prev221.getPrev();
		State prev11 = prev220.getPrev();
		State _this212 = prev11;
		Expression<?> _1592 = getFactory().is(prev220.getNode(), prev221.getNode(), getNode());
		State _state212 = _this212.visitAdditiveExpressionOfAny(_1592);
		return _state212.visitThen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev225 = getPrev();
		StackState<Expression<?>, ? extends State> prev224 = prev225.getPrev();
		State prev12 = prev224.getPrev();
		State _this216 = prev12;
		Expression<?> _1594 = getFactory().is(prev224.getNode(), prev225.getNode(), getNode());
		State _state216 = _this216.visitAdditiveExpressionOfAny(_1594);
		return _state216.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev229 = getPrev();
		StackState<Expression<?>, ? extends State> prev228 = prev229.getPrev();
		State prev13 = prev228.getPrev();
		State _this220 = prev13;
		Expression<?> _1596 = getFactory().is(prev228.getNode(), prev229.getNode(), getNode());
		State _state220 = _this220.visitAdditiveExpressionOfAny(_1596);
		return _state220.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev233 = getPrev();
		StackState<Expression<?>, ? extends State> prev232 = prev233.getPrev();
		State prev14 = prev232.getPrev();
		State _this224 = prev14;
		Expression<?> _1598 = getFactory().is(prev232.getNode(), prev233.getNode(), getNode());
		State _state224 = _this224.visitAdditiveExpressionOfAny(_1598);
		return _state224.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev237 = getPrev();
		StackState<Expression<?>, ? extends State> prev236 = prev237.getPrev();
		State prev15 = prev236.getPrev();
		State _this228 = prev15;
		Expression<?> _1600 = getFactory().is(prev236.getNode(), prev237.getNode(), getNode());
		State _state228 = _this228.visitAdditiveExpressionOfAny(_1600);
		return _state228.visitMinus(symbol);
	}

	/**
	 * Shift: for `a - b * c`, the Star is pushed above `b`, so `b * c` is subtracted as a whole.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar8(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl8(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		return new StateToken$$$$$8(getFactory(), symbol, this);
	}

	/**
	 * Returns the left operand, Minus token and right operand, bottom to top, without changing the
	 * stack.
	 */
	public List<Object> stack() {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev245 = getPrev();
		StackState<Expression<?>, ? extends State> prev244 = prev245.getPrev();
		return Arrays.asList(prev244.getNode(), prev245.getNode(), getNode());
	}
}
