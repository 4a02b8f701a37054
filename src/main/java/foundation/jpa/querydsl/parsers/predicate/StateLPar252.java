/*
 * Parser state for an opening parenthesis that follows an expression, a Dot and an Identifier,
 * with the LPar on top of a typed chain of earlier states. Each visit method pushes a new state
 * that wraps the incoming symbol or reduced value and records this state as its predecessor.
 * Reductions arrive as visit calls carrying the built value, and the state returned becomes
 * current. ')' right after '(' is handled in two steps: a list value is produced first, and the
 * ')' is then replayed on the state created for that list.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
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
 * The type arguments encode the three states below: Identifier directly beneath, then Dot, then an
 * expression. stack() depends on that order.
 */
public class StateLPar252 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {

	/**
	 * @param factory a factory
	 * @param node    lpar
	 * @param prev    the state holding the preceding identifier
	 */
	public StateLPar252(QueryRules factory, LPar node, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev) {
		// The previous state must hold the identifier, which holds the dot.
		super(factory, node, prev);
	}

	// Reduce the comma separated list first, then let the resulting state handle ')'
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// With the LPar on top, a ')' can only mean an empty argument list, so no list was
		// reduced. CommaSeparated.Rules.is() is called with no arguments to build one, the list
		// goto pushes it, and the ')' goes to that new state rather than to this one. Reversing
		// the order would give the ')' no list state to close.
		return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
				.visitRPar(symbol);
	}


	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
		// Goto for a finished list, reached either from visitRPar or after elements are reduced.
		// The target, number 23, is the one point where this state differs from StateLPar250 and
		// StateLPar258.
		return new StateCommaSeparatedListOfExpressionOfAny23(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
		// An open non-empty list leads to state 1, the same target used by the other
		// list-accepting LPar states.
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		// The first argument expression is pushed on top of this state, keeping the LPar and the
		// Identifier, Dot, expression chain beneath it.
		return new StateExpressionOfAny9(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitCase(Case symbol) {
		return new StateCase9(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny9(getFactory(),
				symbol,
				this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny10(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitNot(Not symbol) {
		// Not is shifted so that a negated argument can follow.
		return new StateNot13(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny11(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny18(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny20(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitMinus(Minus symbol) {
		// Minus is shifted so that a negative argument can follow.
		return new StateMinus29(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitLPar(LPar symbol) {
		// An inner '(' opens a nested group through StateLPar48, which has this state as its
		// predecessor.
		return new StateLPar48(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier27(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitToken$(@Named("count") Token symbol) {
		// count, sum, avg, min and max tokens each shift to their own state numbered 26, so they
		// can start an argument.
		return new StateToken$26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitObject(Object symbol) {
		// Literals and the True and False symbols shift to states numbered 26 with this state as
		// predecessor.
		return new StateObject26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitLong(Long symbol) {
		return new StateLong26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitString(String symbol) {
		return new StateString26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitTrue(True symbol) {
		return new StateTrue26(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitFalse(False symbol) {
		return new StateFalse26(getFactory(),
				symbol,
				this);
	}

	// Nodes on the stack, from the bottom up to this state
	public List<Object> stack() {
		// The walk goes down three prev links. The generic types guarantee Identifier, then Dot,
		// then the expression, so each getNode() has a known type.
		final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = getPrev();
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
		final StackState<Expression<?>, ? extends State> stack = dot.getPrev();
		// The list always has four entries: expression, dot, identifier, lpar.
		return Arrays.asList(stack.getNode(), dot.getNode(), identifier.getNode(), getNode());
	}
}
