/*
 * Reads parser input after an identifier and a left parenthesis, the point where a comma-separated
 * list of expressions may begin. Each visit method receives the next symbol, either a token just
 * read or a nonterminal built by a reduction, and returns a new state that holds that symbol as
 * its node and this state as its previous link, so the chain of states is the parse stack. Every
 * successor gets the same SelectRules factory. A right parenthesis that arrives at once is handled
 * by first producing a list value without reading any expression, then passing the parenthesis on.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The type parameters fix the stack shape: this node is an LPar, and the state directly below
 * holds an Identifier.
 */
public class StateLPar6 extends StackState<LPar, StackState<Identifier, ? extends State>> {
	public StateLPar6(SelectRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * No expression was read between the parentheses, so the list symbol comes from
	 * CommaSeparated.Rules.is() without consuming input, and the same RPar is then given to the
	 * state that list leads to; without this step an immediate closing parenthesis would have no
	 * list in front of it to close.
	 */
	@Override public State visitRPar(RPar symbol) throws UnexpectedInputException { return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol); }
	/**
	 * Both a list read normally and the one built in visitRPar end up in
	 * StateCommaSeparatedListOfExpressionOfAny1; StateLPar61 sends the same symbol to a different
	 * state.
	 */
	@Override public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) { return new StateCommaSeparatedListOfExpressionOfAny1(getFactory(), symbol, this); }
	@Override public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) { return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this); }
	/**
	 * Each expression level, from a whole expression down to an atomic one, has its own successor,
	 * so a reduction that stops at any level can carry on from this parenthesis.
	 */
	@Override public State visitExpressionOfAny(Expression<?> symbol) { return new StateExpressionOfAny10(getFactory(), symbol, this); }
	@Override public State visitCase(Case symbol) { return new StateCase10(getFactory(), symbol, this); }
	@Override public State visitLogicalOrExpressionOfAny(Expression<?> symbol) { return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this); }
	@Override public State visitLogicalAndExpressionOfAny(Expression<?> symbol) { return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this); }
	/**
	 * A leading Not or Minus starts a nested unary form inside the parenthesis, with this state
	 * kept below it.
	 */
	@Override public State visitNot(Not symbol) { return new StateNot14(getFactory(), symbol, this); }
	@Override public State visitRelationalExpressionOfAny(Expression<?> symbol) { return new StateRelationalExpressionOfAny12(getFactory(), symbol, this); }
	@Override public State visitAdditiveExpressionOfAny(Expression<?> symbol) { return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this); }
	@Override public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) { return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this); }
	@Override public State visitUnaryExpressionOfAny(Expression<?> symbol) { return new StateUnaryExpressionOfAny27(getFactory(), symbol, this); }
	@Override public State visitMinus(Minus symbol) { return new StateMinus30(getFactory(), symbol, this); }
	@Override public State visitAtomicExpressionOfAny(Expression<?> symbol) { return new StateAtomicExpressionOfAny27(getFactory(), symbol, this); }
	/**
	 * A nested left parenthesis goes to StateLPar49, a separate state from this one, with this
	 * state as its previous link.
	 */
	@Override public State visitLPar(LPar symbol) { return new StateLPar49(getFactory(), symbol, this); }
	@Override public State visitIdentifier(Identifier symbol) { return new StateIdentifier29(getFactory(), symbol, this); }
	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override public State visitToken$$(@Named("count") Token symbol) { return new StateToken$$27(getFactory(), symbol, this); }
	@Override public State visitToken$$$(@Named("sum") Token symbol) { return new StateToken$$$27(getFactory(), symbol, this); }
	@Override public State visitToken$$$$(@Named("avg") Token symbol) { return new StateToken$$$$27(getFactory(), symbol, this); }
	@Override public State visitToken$$$$$(@Named("min") Token symbol) { return new StateToken$$$$$27(getFactory(), symbol, this); }
	@Override public State visitToken$$$$$$(@Named("max") Token symbol) { return new StateToken$$$$$$27(getFactory(), symbol, this); }
	/**
	 * Literal values of each kind (Object, Double, Long, String, True, False) are each pushed as
	 * their own node with this state below them.
	 */
	@Override public State visitObject(Object symbol) { return new StateObject27(getFactory(), symbol, this); }
	@Override public State visitDouble(Double symbol) { return new StateDouble27(getFactory(), symbol, this); }
	@Override public State visitLong(Long symbol) { return new StateLong27(getFactory(), symbol, this); }
	@Override public State visitString(String symbol) { return new StateString27(getFactory(), symbol, this); }
	@Override public State visitTrue(True symbol) { return new StateTrue27(getFactory(), symbol, this); }
	@Override public State visitFalse(False symbol) { return new StateFalse27(getFactory(), symbol, this); }

	/**
	 * Returns the stack nodes this state covers, oldest first: the identifier, then the
	 * parenthesis. The cast holds because the constructor only accepts a previous state whose node
	 * is an Identifier.
	 */
	public List<Object> stack() {
		StackState<Identifier, ? extends State> previous = ((StackState<Identifier, ? extends State>)getPrev());
		// Example: after reading an identifier and "(", the list holds the Identifier node and
		// then the LPar node.
		return Arrays.<Object>asList(previous.getNode(), this.getNode());
	}
}
