/*
 * Parser state for an Expression followed by an ExclEqual token, kept as a link whose prev is the
 * state holding that Expression. Every visit method shifts the incoming symbol into a fresh
 * successor that holds the symbol, the same factory and this object as prev, so the parse stack
 * grows one link at a time. It handles the starts of a right-hand operand: reduced expressions,
 * Minus, LPar, Identifier, the count, sum, avg, min and max tokens, and literals. stack() reads
 * the stored nodes back in order.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Typing prev as a StackState over Expression ensures the node under ExclEqual is the left-hand
 * operand.
 */
public class StateExclEqual3
extends StackState<ExclEqual, StackState<Expression<?>, ? extends State>> {
	/** State and reduce constructor */
	public StateExclEqual3(QueryRules factory, ExclEqual node, StackState<Expression<?>, ? extends State> prev) {
		// Keeps the ExclEqual token as the node and prev as the link that stack() walks back
		// through.
		super(factory, node, prev);
	}
	/** ... --- AdditiveExpression or Atomic expression */
	@Override public State visitAdditiveExpressionOfAny(Expression<?> node) {
		// A reduced operand becomes a successor linked back to this state, so nothing below it is
		// discarded.
		return new StateAdditiveExpressionOfAny47(this.getFactory(), node, this);
	}
	/** ... --- MultiplicativeExpression or Atomic expression */
	@Override public State visitMultiplicativeExpressionOfAny(Expression<?> node) {
		return new StateMultiplicativeExpressionOfAny50(this.getFactory(), node, this);
	}
	/** ... --- UnaryExpression or Atomic expression */
	@Override public State visitUnaryExpressionOfAny(Expression<?> node) {
		return new StateUnaryExpressionOfAny60(this.getFactory(), node, this);
	}
	/** ... -- */
	@Override public State visitMinus(Minus node) {
		return new StateMinus70(this.getFactory(), node, this);
	}
	/** ... --- Atomic expression */
	@Override public State visitAtomicExpressionOfAny(Expression<?> node) {
		return new StateAtomicExpressionOfAny60(this.getFactory(), node, this);
	}
	/** ... -( */
	@Override public State visitLPar(LPar node) {
		return new StateLPar91(this.getFactory(), node, this);
	}
	/** ... -identifier */
	@Override public State visitIdentifier(Identifier node) {
		return new StateIdentifier62(this.getFactory(), node, this);
	}
	/** ... -count */
	@Override public State visitToken$(@Named("count") Token node) {
		// The @Named("count") annotation ties Token$ to count; the Token is kept as the node of
		// the new state.
		return new StateToken$60(this.getFactory(), node, this);
	}
	/** ... -sum */
	@Override public State visitToken$$(@Named("sum") Token node) {
		return new StateToken$$60(this.getFactory(), node, this);
	}
	/** ... -avg */
	@Override public State visitToken$$$(@Named("avg") Token node) {
		return new StateToken$$$60(this.getFactory(), node, this);
	}
	/** ... -min */
	@Override public State visitToken$$$$(@Named("min") Token node) {
		return new StateToken$$$$60(this.getFactory(), node, this);
	}
	/** ... -max */
	@Override public State visitToken$$$$$(@Named("max") Token node) {
		return new StateToken$$$$$60(this.getFactory(), node, this);
	}
	/** ... --- literal(generated)|true|false */
	@Override public State visitObject(Object node) {
		// Overloads for Object, Double, Long, String, True and False let the literal's type decide
		// which successor is built.
		return new StateObject60(this.getFactory(), node, this);
	}
	/** ... --- literal(generated)|true|false */
	@Override public State visitDouble(Double node) {
		return new StateDouble60(this.getFactory(), node, this);
	}
	/** ... --- literal(generated)|true|false */
	@Override public State visitLong(Long node) {
		return new StateLong60(this.getFactory(), node, this);
	}
	/** ... --- literal(generated)|true|false */
	@Override public State visitString(String node) {
		return new StateString60(this.getFactory(), node, this);
	}
	/** ... --- literal(generated)|true|false */
	@Override public State visitTrue(True node) {
		return new StateTrue60(this.getFactory(), node, this);
	}
	/** ... --- literal(generated)|true|false */
	@Override public State visitFalse(False node) {
		return new StateFalse60(this.getFactory(), node, this);
	}
	/** Context dependent stack */
	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> prev1 = this.getPrev();
		// Returns [left Expression, ExclEqual token] in stack order, e.g. [x, ExclEqual] for
		// operand x. Arrays.asList yields a list whose size cannot change.
		return Arrays.asList(prev1.getNode()/*[1]*/, this.getNode()/*[2]*/);
	}
}
