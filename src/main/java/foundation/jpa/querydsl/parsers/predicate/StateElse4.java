/*
 * Represents the parser state after an Else has been shifted above a Case, an expression and a
 * unary operator. The visit methods push the next symbol by creating a successor state that links
 * back to this one and reuses its factory. Its successor numbers are far apart from those of the
 * other Else states (StateNot13, StateLPar48, StateExpressionOfAny92), so this state starts its
 * own branch of continuations. stack() gathers the four nodes of the segment in stack order.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Else;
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
import java.util.function.UnaryOperator;

/**
 * The nesting of StackState types encodes the three entries beneath this one: a UnaryOperator over
 * expressions, an Expression and a Case.
 */
public class StateElse4 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {
	/**
	 * The predecessor's declared type ensures that stack() can always step down three levels to
	 * reach the Case.
	 */
	public StateElse4(QueryRules factory, Else node, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * The expression visits all take Expression<?>, so which method the caller invokes is what
	 * chooses among StateExpressionOfAny92, StateCase9 and the rest.
	 */
	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		return new StateExpressionOfAny92(getFactory(), symbol, this);
	}

	@Override
	public State visitCase(Case symbol) {
		return new StateCase9(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(Not symbol) {
		return new StateNot13(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny11(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus29(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar48(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier27(getFactory(), symbol, this);
	}

	/**
	 * The count, sum, avg, min and max tokens all arrive as Token. The method name and its Named
	 * value pick the successor.
	 */
	@Override
	public State visitToken$(@Named("count") Token symbol) {
		return new StateToken$26(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$26(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$26(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$26(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$26(getFactory(), symbol, this);
	}

	/**
	 * Each literal type (Object, Double, Long, String) is shifted into its own state, like any
	 * other symbol.
	 */
	@Override
	public State visitObject(Object symbol) {
		return new StateObject26(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble26(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong26(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString26(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue26(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse26(getFactory(), symbol, this);
	}

	/**
	 * Climbs three prev links and returns the nodes from the bottom up. For example, with Case c,
	 * expression x, operator f and this Else e, the result is [c, x, f, e].
	 */
	public List<Object> stack() {
		var stack1 = getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		// Arrays.asList makes the returned list fixed in size, so callers cannot add or remove
		// entries.
		return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
	}
}
