/*
 * Parser state reached after a left parenthesis that follows a Token node, waiting for one operand
 * expression inside it. Every visit method turns one input token or completed symbol into the next
 * state, handing on the shared OrderRules factory and passing itself as predecessor. This builds a
 * linked stack that can be walked back through getPrev. Apart from a finished expressionOfAny,
 * which goes to StateExpressionOfAny29, every input leads to the same state as in StateLPar44 and
 * StateLPar46. That single transition is what keeps this context separate from those two.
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
public class StateLPar45 extends StackState<LPar, StackState<Token, ? extends State>> {
	/**
	 * The predecessor type only admits a state holding a Token; stack() relies on this to return
	 * that Token as the bottom entry.
	 */
	public StateLPar45(OrderRules factory, LPar node, StackState<Token, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reached when the operand has been reduced to a full expressionOfAny, which then continues in
	 * StateExpressionOfAny29 above this LPar and the Token.
	 */
	@Override
	public State visitExpressionOfAny(Expression<?> node) {
		return new StateExpressionOfAny29(this.getFactory(), node, this);
	}
	/**
	 * Case, the narrower expression levels and all input tokens and literals go to the states
	 * StateLPar40 also uses. These include Not, Minus, LPar, Identifier and the tokens named
	 * count, sum, avg, min and max.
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
	 * Returns the Token and LPar nodes in stack order, bottom first.
	 */
	public List<Object> stack() {
		// Because prev is typed to hold a Token, the list always has exactly the Token then the
		// LPar; Arrays.asList gives it a fixed size.
		StackState<Token, ? extends State> prev = this.getPrev();
		return Arrays.asList(prev.getNode(), this.getNode());
	}
	
}
