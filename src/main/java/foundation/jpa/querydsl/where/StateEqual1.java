/*
 * Follows an Expression and an equals sign and decides which state comes next for the right-hand
 * side. Each visit method builds a new state for the symbol or reduced value it receives, passing
 * this state as that state's previous state. The Expression-level visits lead to states for
 * expression, additive, multiplicative, unary and atomic forms. The literal and identifier visits
 * cover Double, Long, String, Identifier and Object, and a minus sign starts a negated operand.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateEqual1 extends StackState<Equal, StackState<Expression, ? extends State>> {

	public StateEqual1(QueryFactory factory, Equal node, StackState<Expression, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitExpression(Expression symbol) {
		return new StateExpression7(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpression(Expression symbol) {
		return new StateAdditiveExpression7(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpression(Expression symbol) {
		return new StateMultiplicativeExpression7(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpression(Expression symbol) {
		return new StateUnaryExpression9(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus11(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpression(Expression symbol) {
		return new StateAtomicExpression9(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new StateObject9(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		// A number read here goes to StateDouble9, which later wraps it and hands it back to this
		// state's visitObject.
		return new StateDouble9(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong9(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString9(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier9(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Expression, ? extends State> prev = getPrev();
		// The list holds the left-hand Expression from the state below, then this equals sign.
		return Arrays.asList(prev.getNode(), getNode());
	}

}
