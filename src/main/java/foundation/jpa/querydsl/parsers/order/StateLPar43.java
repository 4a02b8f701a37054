/*
 * Parser state reached after a left parenthesis that follows an Identifier, waiting for a
 * comma-separated list of expressionOfAny items. Inputs that can start an item, and symbols
 * completed at each expression level, move to new states that keep this one as predecessor, with
 * the shared OrderRules factory passed along. A finished list goes on through
 * StateCommaSeparatedListOfExpressionOfAny4, or through
 * StateCommaSeparatedNonEmptyListOfExpressionOfAny1 as the non-empty list symbol. An RPar read
 * directly here means no items were given. It is handled by building the list first and then
 * replaying the RPar.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Syntetic state to handle expected commaSeparatedLoo({@link RPar}) symbol input.
 */
@SuppressWarnings("all")
public class StateLPar43 extends StackState<LPar, StackState<Identifier, ? extends State>> {
	/**
	 * The predecessor must hold the Identifier before the parenthesis, which stack() reads back.
	 */
	public StateLPar43(OrderRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * With input such as an Identifier, then ( and ), no item comes before the RPar. So a list is
	 * made by calling CommaSeparated.Rules.is() with no items and taken as a finished
	 * commaSeparatedListOfExpressionOfAny, and the RPar is then visited on the resulting state.
	 * The list state has to exist before the RPar can be consumed. An UnexpectedInputException
	 * from that state propagates to the caller.
	 */
	@Override
	public State visitRPar(RPar input) throws UnexpectedInputException {
		return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.<Expression<?>>is()).visitRPar(input);
	}
	/**
	 * Serves the empty case from visitRPar, as well as any finished list that is returned to this
	 * state.
	 */
	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> node) {
		return new StateCommaSeparatedListOfExpressionOfAny4(this.getFactory(), node, this);
	}
	/**
	 * A list taken as the non-empty symbol goes to a state of its own, apart from the general list
	 * symbol handled above.
	 */
	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> node) {
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(this.getFactory(), node, this);
	}
	/**
	 * An expressionOfAny read right after the parenthesis is a list item. Here every target
	 * differs from those used by the LPar states that follow Not or Token.
	 */
	@Override
	public State visitExpressionOfAny(Expression<?> node) {
		return new StateExpressionOfAny10(this.getFactory(), node, this);
	}
	@Override
	public State visitCase(Case node) {
		return new StateCase10(this.getFactory(), node, this);
	}
	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> node) {
		return new StateLogicalOrExpressionOfAny10(this.getFactory(), node, this);
	}
	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> node) {
		return new StateLogicalAndExpressionOfAny11(this.getFactory(), node, this);
	}
	@Override
	public State visitNot(Not node) {
		return new StateNot14(this.getFactory(), node, this);
	}
	@Override
	public State visitRelationalExpressionOfAny(Expression<?> node) {
		return new StateRelationalExpressionOfAny12(this.getFactory(), node, this);
	}
	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> node) {
		return new StateAdditiveExpressionOfAny19(this.getFactory(), node, this);
	}
	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> node) {
		return new StateMultiplicativeExpressionOfAny21(this.getFactory(), node, this);
	}
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> node) {
		return new StateUnaryExpressionOfAny27(this.getFactory(), node, this);
	}
	@Override
	public State visitMinus(Minus node) {
		return new StateMinus30(this.getFactory(), node, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> node) {
		return new StateAtomicExpressionOfAny27(this.getFactory(), node, this);
	}
	@Override
	public State visitLPar(LPar node) {
		return new StateLPar49(this.getFactory(), node, this);
	}
	@Override
	public State visitIdentifier(Identifier node) {
		return new StateIdentifier28(this.getFactory(), node, this);
	}
	@Override
	public State visitToken$$$$$$(@Named(value = "count") Token node) {
		return new StateToken$$$$$$27(this.getFactory(), node, this);
	}
	@Override
	public State visitToken$$$$$$$(@Named(value = "sum") Token node) {
		return new StateToken$$$$$$$27(this.getFactory(), node, this);
	}
	@Override
	public State visitToken$$$$$$$$(@Named(value = "avg") Token node) {
		return new StateToken$$$$$$$$27(this.getFactory(), node, this);
	}
	@Override
	public State visitToken$$$$$$$$$(@Named(value = "min") Token node) {
		return new StateToken$$$$$$$$$27(this.getFactory(), node, this);
	}
	@Override
	public State visitToken$$$$$$$$$$(@Named(value = "max") Token node) {
		return new StateToken$$$$$$$$$$27(this.getFactory(), node, this);
	}
	@Override
	public State visitObject(Object node) {
		return new StateObject27(this.getFactory(), node, this);
	}
	@Override
	public State visitDouble(Double node) {
		return new StateDouble27(this.getFactory(), node, this);
	}
	@Override
	public State visitLong(Long node) {
		return new StateLong27(this.getFactory(), node, this);
	}
	@Override
	public State visitString(String node) {
		return new StateString27(this.getFactory(), node, this);
	}
	@Override
	public State visitTrue(True node) {
		return new StateTrue27(this.getFactory(), node, this);
	}
	@Override
	public State visitFalse(False node) {
		return new StateFalse27(this.getFactory(), node, this);
	}

	/**
	 * Returns the Identifier and LPar nodes in stack order, bottom first.
	 */
	public List<Object> stack() {
		// Since prev is typed to hold an Identifier, the result is always the Identifier then the
		// LPar, in a fixed-size list from Arrays.asList.
		StackState<Identifier, ? extends State> prev = this.getPrev();
		return Arrays.asList(prev.getNode(), this.getNode());
	}
	
}
