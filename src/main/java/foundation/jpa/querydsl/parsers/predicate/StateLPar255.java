/*
 * Parser state for an opening parenthesis that directly follows Not. Only two stack levels are
 * typed: the LPar on top and the Not beneath it. Every visit method shifts a symbol or takes a
 * goto into a new state that has this one as predecessor. There are no transitions for ')' or for
 * comma separated lists here, so the content must be one expression built through the precedence
 * chain. Most targets are numbered 3, 4 or 5, apart from StateExpressionOfAny101, and differ from
 * those used by the list-accepting LPar states.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Below Not the type is left as any State, so nothing about deeper levels can be read here.
 */
public class StateLPar255 extends StackState<LPar, StackState<Not, ? extends State>> {

	/**
	 * @param factory a factory
	 * @param node    lpar
	 * @param prev    the state holding the preceding not
	 */
	public StateLPar255(QueryRules factory, LPar node, StackState<Not, ? extends State> prev) {
		// The Not state passed as prev stays on the stack beneath the LPar for as long as this
		// state lives.
		super(factory, node, prev);
	}

	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		// A complete expression inside the parentheses goes to StateExpressionOfAny101. That
		// target is reached only from here, not from the list states that use 9.
		return new StateExpressionOfAny101(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitCase(Case symbol) {
		return new StateCase3(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny3(getFactory(),
				symbol,
				this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny3(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitNot(Not symbol) {
		// A further Not nested inside the parentheses is shifted to StateNot4, so forms such as
		// Not, LPar, Not can stack.
		return new StateNot4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny3(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny3(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny3(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus5(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitLPar(LPar symbol) {
		// A nested '(' pushes StateLPar5 rather than StateLPar48, keeping the parse inside the
		// single-expression form of this context.
		return new StateLPar5(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitToken$(@Named("count") Token symbol) {
		// The tokens named count, sum, avg, min and max each shift to their own state numbered 4.
		return new StateToken$4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitObject(Object symbol) {
		// Literals and the True and False symbols shift to states numbered 4 with this state as
		// predecessor.
		return new StateObject4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitLong(Long symbol) {
		return new StateLong4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitString(String symbol) {
		return new StateString4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitTrue(True symbol) {
		return new StateTrue4(getFactory(),
				symbol,
				this);
	}


	@Override
	public State visitFalse(False symbol) {
		return new StateFalse4(getFactory(),
				symbol,
				this);
	}

	// Nodes on the stack, from the bottom up to this state
	public List<Object> stack() {
		// Only one level is read, because the declared type stops at Not. The result is the two
		// nodes [not, lpar].
		final StackState<Not, ? extends State> not = (StackState<Not, ? extends State>) getPrev();
		return Arrays.asList(not.getNode(), getNode());
	}
}
