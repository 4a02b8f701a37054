/*
 * Parser state for an opening parenthesis that follows the symbols expression, Not and In, with
 * the LPar on top of a typed chain of earlier states. Each visit method is a transition: it wraps
 * the incoming symbol or reduced value in a new state whose predecessor is this one. The chain of
 * prev links is therefore the parse stack, and the returned state becomes the current one. The
 * QueryRules factory is passed on unchanged through getFactory(), so every state of one parse
 * shares it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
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
 * The nested type arguments fix the stack shape below this state: In directly beneath, then Not,
 * then an expression. That is what lets stack() walk down without casts.
 */
public class StateLPar250 extends StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> {

	/**
	 * @param factory a factory
	 * @param node    lpar
	 * @param prev    the state holding the preceding in
	 */
	public StateLPar250(QueryRules factory, LPar node, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev) {
		// The previous state must hold the in symbol.
		super(factory, node, prev);
	}

	// Reduce the comma separated list first, then let the resulting state handle ')'
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// A ')' straight after '(' means nothing stands between the parentheses, so no list value
		// was reduced. A list is built by CommaSeparated.Rules.is() with no arguments and pushed
		// through the list goto, and only then is ')' handed to the new list state. Without this
		// step there is no list state on the stack to receive the ')'.
		return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
				.visitRPar(symbol);
	}


	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
		// Goto for a finished list, whether it comes from visitRPar above or from reduced
		// elements. Only this target differs from StateLPar252 and StateLPar258, which use numbers
		// 23 and 24.
		return new StateCommaSeparatedListOfExpressionOfAny22(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
		// A non-empty list that is still open goes to the same state number, 1, in all three
		// list-accepting LPar states.
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		// An element expression is pushed as a new state above this one, so the LPar stays on the
		// stack beneath it.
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
		// A Not inside the parentheses is shifted, starting a negated element.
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
		// A leading Minus is shifted, starting a negated numeric element.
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
		// A nested '(' pushes StateLPar48 above this state, so the chain then holds two LPar
		// nodes.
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
		// The tokens named count, sum, avg, min and max each shift to their own state, all
		// numbered 26.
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
		// Object, Double, Long and String literals and the True and False symbols all shift to
		// states numbered 26.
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
		// Three getPrev() calls walk down the chain. At each step the declared generic type
		// guarantees In, then Not, then the expression.
		final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> in = getPrev();
		final StackState<Not, StackState<Expression<?>, ? extends State>> not = in.getPrev();
		final StackState<Expression<?>, ? extends State> expression = not.getPrev();
		// The result always holds exactly four nodes, for example [expression, not, in, lpar].
		return Arrays.asList(expression.getNode(), not.getNode(), in.getNode(), getNode());
	}
}
