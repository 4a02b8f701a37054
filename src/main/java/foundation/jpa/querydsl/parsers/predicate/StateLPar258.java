/*
 * Parser state for an opening parenthesis that directly follows an Identifier, with the LPar on
 * top and the Identifier state beneath. Each visit method is one transition: it builds the next
 * state around the incoming symbol or reduced value and passes this state as predecessor, so the
 * prev links form the parse stack. The content of the parentheses is a comma separated list of
 * expressions, which may be empty. A ')' that arrives at once is answered by building a list value
 * first and then replaying the ')' against the state for that list.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Only the Identifier level below is typed. Deeper states are any State, so stack() reports two
 * nodes rather than four.
 */
public class StateLPar258 extends StackState<LPar, StackState<Identifier, ? extends State>> {

	/**
	 * @param factory a factory
	 * @param node    lpar
	 * @param prev    the state holding the preceding identifier
	 */
	public StateLPar258(QueryRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
		// The Identifier state passed as prev stays beneath the LPar and is what stack() later
		// reads.
		super(factory, node, prev);
	}

	// Reduce the comma separated list first, then let the resulting state handle ')'
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// An immediate ')' leaves the list empty, so CommaSeparated.Rules.is() with no arguments
		// supplies the list value. It goes through the list goto first, and the ')' is given to
		// the resulting state. If ')' were sent to this state, it would not be handled by the
		// override below.
		return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
				.visitRPar(symbol);
	}


	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
		// Goto for a finished list, reached both from visitRPar and after elements. Its target,
		// number 24, is the only transition that separates this state from StateLPar250 and
		// StateLPar252.
		return new StateCommaSeparatedListOfExpressionOfAny24(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
		// An open non-empty list leads to state 1, shared with the other list-accepting LPar
		// states.
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		// An argument expression is pushed as a new state above this one, with the LPar and the
		// Identifier still beneath.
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
		// Not is shifted so that a negated argument can begin.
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
		// Minus is shifted so that a negative argument can begin.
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
		// An inner '(' pushes StateLPar48, which then sits above this state on the chain.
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
		// count, sum, avg, min and max tokens each shift to their own state numbered 26.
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
		// Object, Double, Long and String literals and the True and False symbols shift to states
		// numbered 26.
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
		// One getPrev() step reaches the Identifier state. The result is [identifier, lpar].
		final StackState<Identifier, ? extends State> identifier = (StackState<Identifier, ? extends State>) getPrev();
		return Arrays.asList(identifier.getNode(), getNode());
	}
}
