/*
 * Parser state reached after a left parenthesis that follows a Not node, while the operand inside
 * the parenthesis is still to be read. Each visit method takes one input token or completed symbol
 * and creates the next state, passing on the shared OrderRules factory and itself as the
 * predecessor. The states therefore form a linked stack that is walked back through getPrev, with
 * this state holding the LPar directly above the Not. When the operand comes back as a whole
 * expressionOfAny, parsing continues in StateExpressionOfAny26.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Syntetic state to handle expected expressionOfAny symbol input.
 */
@SuppressWarnings("all")
public class StateLPar40 extends StackState<LPar, StackState<Not, ? extends State>> {
	/**
	 * The predecessor type only admits a state holding a Not, and stack() depends on that to read
	 * the Not node back.
	 */
	public StateLPar40(OrderRules factory, LPar node, StackState<Not, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reached once the parenthesized operand has been reduced to a full expressionOfAny. This is
	 * the only transition whose target differs from StateLPar44, StateLPar45 and StateLPar46.
	 */
	@Override
	public State visitExpressionOfAny(Expression<?> node) {
		return new StateExpressionOfAny26(this.getFactory(), node, this);
	}
	/**
	 * Case and the expression levels down to atomicExpressionOfAny are operands completed at that
	 * level. Every one of them, like the token and literal visits below, leads to the same state
	 * that StateLPar44 picks for it.
	 */
	@Override
	public State visitCase(Case node) {
		return new StateCase3(this.getFactory(), node, this);
	}
	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> node) {
		return new StateLogicalOrExpressionOfAny3(this.getFactory(), node, this);
	}
	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> node) {
		return new StateLogicalAndExpressionOfAny3(this.getFactory(), node, this);
	}
	@Override
	public State visitNot(Not node) {
		return new StateNot4(this.getFactory(), node, this);
	}
	@Override
	public State visitRelationalExpressionOfAny(Expression<?> node) {
		return new StateRelationalExpressionOfAny3(this.getFactory(), node, this);
	}
	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> node) {
		return new StateAdditiveExpressionOfAny3(this.getFactory(), node, this);
	}
	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> node) {
		return new StateMultiplicativeExpressionOfAny3(this.getFactory(), node, this);
	}
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> node) {
		return new StateUnaryExpressionOfAny4(this.getFactory(), node, this);
	}
	@Override
	public State visitMinus(Minus node) {
		return new StateMinus5(this.getFactory(), node, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> node) {
		return new StateAtomicExpressionOfAny4(this.getFactory(), node, this);
	}
	@Override
	public State visitLPar(LPar node) {
		return new StateLPar5(this.getFactory(), node, this);
	}
	@Override
	public State visitIdentifier(Identifier node) {
		return new StateIdentifier4(this.getFactory(), node, this);
	}
	@Override
	public State visitToken$$$$$$(@Named(value = "count") Token node) {
		return new StateToken$$$$$$4(this.getFactory(), node, this);
	}
	@Override
	public State visitToken$$$$$$$(@Named(value = "sum") Token node) {
		return new StateToken$$$$$$$4(this.getFactory(), node, this);
	}
	@Override
	public State visitToken$$$$$$$$(@Named(value = "avg") Token node) {
		return new StateToken$$$$$$$$4(this.getFactory(), node, this);
	}
	@Override
	public State visitToken$$$$$$$$$(@Named(value = "min") Token node) {
		return new StateToken$$$$$$$$$4(this.getFactory(), node, this);
	}
	@Override
	public State visitToken$$$$$$$$$$(@Named(value = "max") Token node) {
		return new StateToken$$$$$$$$$$4(this.getFactory(), node, this);
	}
	@Override
	public State visitObject(Object node) {
		return new StateObject4(this.getFactory(), node, this);
	}
	@Override
	public State visitDouble(Double node) {
		return new StateDouble4(this.getFactory(), node, this);
	}
	@Override
	public State visitLong(Long node) {
		return new StateLong4(this.getFactory(), node, this);
	}
	@Override
	public State visitString(String node) {
		return new StateString4(this.getFactory(), node, this);
	}
	@Override
	public State visitTrue(True node) {
		return new StateTrue4(this.getFactory(), node, this);
	}
	@Override
	public State visitFalse(False node) {
		return new StateFalse4(this.getFactory(), node, this);
	}

	/**
	 * Returns the Not and LPar nodes in stack order, bottom first.
	 */
	public List<Object> stack() {
		// The typed predecessor makes prev.getNode() the Not, so the list always holds exactly two
		// entries, Not then LPar. Arrays.asList returns a fixed-size list, so entries cannot be
		// added or removed.
		StackState<Not, ? extends State> prev = this.getPrev();
		return Arrays.asList(prev.getNode(), this.getNode());
	}
	
}
