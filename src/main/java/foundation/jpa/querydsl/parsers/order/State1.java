/*
 * Initial parser state, in effect before any symbol has been consumed. Each terminal it accepts
 * and each nonterminal a reduction can hand back to it leads to a new state. The terminals are
 * not, minus, left parenthesis, identifier, the aggregate keywords and literals. The new state is
 * built from the shared factory, the symbol, and this state as its predecessor, so the chain of
 * predecessors forms the parse stack. End is the one symbol it answers by reducing instead.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class State1 extends State {
	public State1(final OrderRules factory) {
		super(factory);
	}
	/**
	 * With nothing read, End means an empty ordering. The empty comma-separated list from
	 * CommaSeparated.Rules.is() goes through the goto transition below, and End is replayed on the
	 * StateCommaSeparatedListOfOrderSpecifierOfAny1 that comes back. Input with no tokens, or only
	 * whitespace, is therefore handed on as an empty list instead of failing here.
	 */
	public State visitEnd(End symbol) throws UnexpectedInputException {
		return visitCommaSeparatedListOfOrderSpecifierOfAny(CommaSeparated.Rules.is()).visitEnd(symbol);
	}
	/**
	 * Goto transitions: each is taken when a reduction finished on top of this state delivers a
	 * nonterminal, and records it in a new state above this one.
	 */
	public State visitArrayOfOrderSpecifierOfAny(OrderSpecifier<?>[] symbol) {
		return new StateArrayOfOrderSpecifierOfAny1(getFactory(), symbol, this);
	}
	public State visitCommaSeparatedListOfOrderSpecifierOfAny(List<OrderSpecifier<?>> symbol) {
		return new StateCommaSeparatedListOfOrderSpecifierOfAny1(getFactory(), symbol, this);
	}
	public State visitCommaSeparatedNonEmptyListOfOrderSpecifierOfAny(List<OrderSpecifier<?>> symbol) {
		return new StateCommaSeparatedNonEmptyListOfOrderSpecifierOfAny1(getFactory(), symbol, this);
	}
	public State visitOrderSpecifierOfAny(OrderSpecifier<?> symbol) {
		return new StateOrderSpecifierOfAny1(getFactory(), symbol, this);
	}
	public State visitExpressionOfAny(Expression<?> symbol) {
		return new StateExpressionOfAny1(getFactory(), symbol, this);
	}
	public State visitCase(Case symbol) {
		return new StateCase1(getFactory(), symbol, this);
	}
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny1(getFactory(), symbol, this);
	}
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny1(getFactory(), symbol, this);
	}
	/**
	 * Not and Minus start a prefix form here; in StateAdditiveExpressionOfAny1 the same symbols
	 * lead to StateNot3 and StateMinus3 instead, because there they follow an operand.
	 */
	public State visitNot(Not symbol) {
		return new StateNot1(getFactory(), symbol, this);
	}
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny1(getFactory(), symbol, this);
	}
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny1(getFactory(), symbol, this);
	}
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny1(getFactory(), symbol, this);
	}
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
	}
	public State visitMinus(Minus symbol) {
		return new StateMinus1(getFactory(), symbol, this);
	}
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
	}
	public State visitLPar(LPar symbol) {
		return new StateLPar1(getFactory(), symbol, this);
	}
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier1(getFactory(), symbol, this);
	}
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$1(getFactory(), symbol, this);
	}
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$1(getFactory(), symbol, this);
	}
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$1(getFactory(), symbol, this);
	}
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$1(getFactory(), symbol, this);
	}
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$1(getFactory(), symbol, this);
	}
	public State visitObject(Object symbol) {
		return new StateObject1(getFactory(), symbol, this);
	}
	/**
	 * Literals can start a term as well, so an ordering expression may begin with a constant.
	 */
	public State visitDouble(Double symbol) {
		return new StateDouble1(getFactory(), symbol, this);
	}
	public State visitLong(Long symbol) {
		return new StateLong1(getFactory(), symbol, this);
	}
	public State visitString(String symbol) {
		return new StateString1(getFactory(), symbol, this);
	}
	public State visitTrue(True symbol) {
		return new StateTrue1(getFactory(), symbol, this);
	}
	public State visitFalse(False symbol) {
		return new StateFalse1(getFactory(), symbol, this);
	}
	/**
	 * Empty because this state sits at the bottom and holds no symbol; states above it report
	 * their own node.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[]{});
	}
}
