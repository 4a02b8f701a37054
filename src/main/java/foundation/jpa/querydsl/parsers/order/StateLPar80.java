/*
 * Handles a left parenthesis pushed directly after an identifier, one link in a chain of parser
 * states that each keep a symbol and a predecessor. Unlike the token-preceded parenthesis states,
 * this one also accepts comma-separated expression lists and an immediate closing parenthesis.
 * What follows the identifier's '(' is therefore a list of expressions, possibly empty. Most visit
 * methods return a new state built from the shared OrderRules factory, the symbol and this object.
 * visitRPar instead performs a reduction and then replays the same symbol. stack() gives the
 * identifier and the parenthesis.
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
 * The predecessor bound requires an Identifier-holding state below this one, which is what the
 * cast in stack() relies on.
 */
public class StateLPar80 extends StackState<LPar, StackState<Identifier, ? extends State>> {

	public StateLPar80(OrderRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * An immediate ')' means nothing stands between the parentheses. The list production is
	 * reduced on the spot without popping anything, and the RPar is then replayed on the resulting
	 * list state. For f() the calls run: visitRPar here, then
	 * visitCommaSeparatedListOfExpressionOfAny with CommaSeparated.Rules.is(), then visitRPar on
	 * StateCommaSeparatedListOfExpressionOfAny6. An UnexpectedInputException from that last call
	 * propagates to the caller.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// The list state must be created before ')' is visited. Calling visitRPar on this object
		// instead would re-enter this same method without end.
		return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
	}
	/**
	 * Goto for a finished argument list, reached from visitRPar above. It pushes a list state with
	 * this parenthesis beneath it.
	 */
	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
		return new StateCommaSeparatedListOfExpressionOfAny6(getFactory(), symbol, this);
	}
	/**
	 * A non-empty list is a separate nonterminal with its own visit method, so it moves into a
	 * different state than the general list above.
	 */
	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
	}
	/**
	 * Every target in this class (StateExpressionOfAny10, StateCase10, StateLPar49 and the rest)
	 * differs from the ones used when a token precedes the parenthesis. As a result, symbols after
	 * the identifier's '(' lead into a separate family of states.
	 */
	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		return new StateExpressionOfAny10(getFactory(), symbol, this);
	}
	@Override
	public State visitCase(Case symbol) {
		return new StateCase10(getFactory(), symbol, this);
	}
	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
	}
	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
	}
	@Override
	public State visitNot(Not symbol) {
		return new StateNot14(getFactory(), symbol, this);
	}
	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
	}
	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
	}
	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
	}
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus30(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
	}
	/**
	 * A nested '(' inside the list is pushed as StateLPar49 with this state beneath it, so nesting
	 * is tracked by the predecessor chain.
	 */
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar49(getFactory(), symbol, this);
	}
	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier28(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$27(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$27(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$27(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
	}
	@Override
	public State visitObject(Object symbol) {
		return new StateObject27(getFactory(), symbol, this);
	}
	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble27(getFactory(), symbol, this);
	}
	@Override
	public State visitLong(Long symbol) {
		return new StateLong27(getFactory(), symbol, this);
	}
	@Override
	public State visitString(String symbol) {
		return new StateString27(getFactory(), symbol, this);
	}
	@Override
	public State visitTrue(True symbol) {
		return new StateTrue27(getFactory(), symbol, this);
	}
	@Override
	public State visitFalse(False symbol) {
		return new StateFalse27(getFactory(), symbol, this);
	}

	/**
	 * Returns the identifier and then the parenthesis, the two symbols on top of the stack. The
	 * cast relies on the constructor's requirement for an identifier-holding predecessor.
	 */
	public List<Object> stack() {
		StackState<Identifier, ? extends State> previous = (StackState<Identifier, ? extends State>) getPrev();
		// For an identifier followed by '(' this returns [identifier, lpar], bottom first, as a
		// fixed-size list from Arrays.asList.
		return Arrays.asList(previous.getNode(), getNode());
	}

}
