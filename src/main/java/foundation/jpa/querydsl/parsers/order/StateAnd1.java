/*
 * Parser state right after a left expression and an And token, waiting for the right operand. No
 * method here reduces: every one pushes a new state with this frame as prev. Token methods shift
 * the first symbol of the operand, while the visit...ExpressionOfAny methods act as goto entries,
 * receiving a finished subexpression after a rule above this frame has reduced. The stack view
 * lists the left operand and the And token.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateAnd1 extends StackState<And, StackState<Expression<?>, ? extends State>> {
	public StateAnd1(OrderRules factory, And node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
	}

	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		// Reached through goto: once a rule above reduces, its result arrives here at any
		// precedence level (relational, additive, multiplicative, unary or atomic) and is pushed
		// as a new frame.
		return new StateRelationalExpressionOfAny8(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		// Minus is accepted with no operand before it at this level, so it can only open the right
		// operand.
		return new StateMinus1(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar1(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier1(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$1(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$1(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$1(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$1(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$1(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		// Literal values (Object, Double, Long, String, True, False) each push a leaf state that
		// later reduces into an atomic expression reaching this frame.
		return new StateObject1(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble1(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong1(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString1(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue1(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse1(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		// The left operand comes from the frame beneath, whose type the class signature fixes.
		StackState<Expression<?>, ? extends State> p1 = getPrev();
		return Arrays.asList(p1.getNode(), getNode());
	}
}
