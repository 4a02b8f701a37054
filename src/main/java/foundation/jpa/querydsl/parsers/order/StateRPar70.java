/*
 * A parser state for the moment when an expression, a dot, an identifier, a left parenthesis, a
 * list of expressions and a right parenthesis lie on top of the parse stack, in that order. Each
 * token handler reduces those six nodes. It walks back six links through getPrev to the state
 * beneath them and calls OrderRules.is with the nodes, oldest first. It hands the result to that
 * lower state's visitAtomicExpressionOfAny, then passes the same, still unconsumed token to
 * whatever state that returns. No token is consumed here. The tokens listed are the ones after
 * which this reduction takes place.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the exact stack shape, top first: RPar, then List of
 * expressions, LPar, Identifier, Dot and Expression, with an arbitrary State below. That shape is
 * what lets each getPrev/getNode hop in the handlers compile without casts on the node values.
 */
public class StateRPar70 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

	/**
	 * The caller pushes the right parenthesis on top of a chain that must already hold the
	 * argument list, left parenthesis, identifier, dot and base expression. Any other shape would
	 * not match the declared prev type.
	 */
	public StateRPar70(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * On '=' the six nodes are reduced before the comparison can be parsed. stack1 to stack5 are
	 * the five nodes below this one, and stack6 is the state that existed before the base
	 * expression was pushed, so the reduction resumes from there.
	 */
	@Override
	public State visitEqual(Equal token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		// Example: for input a.f(x, y) = 1, the nodes passed are a, '.', f, '(', [x, y], ')'. The
		// built expression becomes an atomic expression of the state under a, and '=' is then
		// replayed on the state that results, so the comparison sees the combined expression as
		// its left operand.
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitEqual(token);
	}

	/**
	 * Same reduction as for '='. The '!=' token is then re-dispatched unchanged to the state
	 * produced by the atomic expression.
	 */
	@Override
	public State visitExclEqual(ExclEqual token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitExclEqual(token);
	}

	/**
	 * An 'is' following the closing parenthesis finds the call-like construct already reduced into
	 * a single expression before it is handled.
	 */
	@Override
	public State visitIs(Is token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitIs(token);
	}

	/**
	 * The Not token is replayed after the reduction, so any handling of it starts from the reduced
	 * expression rather than from this six-node stack.
	 */
	@Override
	public State visitNot(Not token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitNot(token);
	}

	/**
	 * For 'in', the combined expression is built first, and 'in' is then offered to the state that
	 * follows from the atomic expression.
	 */
	@Override
	public State visitIn(In token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitIn(token);
	}

	/**
	 * Tilda gets the same reduce-then-replay treatment as the other comparison-like tokens.
	 */
	@Override
	public State visitTilda(Tilda token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitTilda(token);
	}

	/**
	 * The reduction happens before the '>' token is replayed, so the resulting state decides
	 * whether '>' is accepted.
	 */
	@Override
	public State visitGt(Gt token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitGt(token);
	}

	/**
	 * Same steps as visitGt, with Lt replayed instead.
	 */
	@Override
	public State visitLt(Lt token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitLt(token);
	}

	/**
	 * Same steps as visitGt, with GtEqual replayed instead.
	 */
	@Override
	public State visitGtEqual(GtEqual token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitGtEqual(token);
	}

	/**
	 * Same steps as visitGt, with LtEqual replayed instead.
	 */
	@Override
	public State visitLtEqual(LtEqual token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitLtEqual(token);
	}

	/**
	 * A second right parenthesis cannot extend this construct. The six nodes are therefore reduced
	 * first, and the parenthesis is replayed against the state beneath them.
	 */
	@Override
	public State visitRPar(RPar token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitRPar(token);
	}

	/**
	 * Or and And both follow the reduce-then-replay pattern, so a logical operator never sees the
	 * unreduced six-node stack.
	 */
	@Override
	public State visitOr(Or token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitOr(token);
	}

	@Override
	public State visitAnd(And token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitAnd(token);
	}

	/**
	 * Plus, Minus, Star, Sl and the '%' token below are handled identically. The reduced
	 * expression is offered to the state under the base expression before the operator token is
	 * re-dispatched.
	 */
	@Override
	public State visitPlus(Plus token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitPlus(token);
	}

	@Override
	public State visitMinus(Minus token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitMinus(token);
	}

	@Override
	public State visitStar(Star token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitStar(token);
	}

	@Override
	public State visitSl(Sl token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitSl(token);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitToken$$$$$(token);
	}

	/**
	 * A dot after the closing parenthesis also triggers the reduction. The dot is then handled by
	 * whatever state the atomic expression leads to, starting from the combined expression.
	 */
	@Override
	public State visitDot(Dot token) throws UnexpectedInputException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		var stack6 = stack5.getPrev();
		return stack6.visitAtomicExpressionOfAny(getFactory().is(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode())).visitDot(token);
	}

	/**
	 * Returns the six nodes of this construct without reducing them or changing any state. Only
	 * five getPrev hops are taken here because the state beneath the base expression holds no node
	 * of this construct.
	 */
	public List<Object> stack() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		var stack1 = this.getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		var stack4 = stack3.getPrev();
		var stack5 = stack4.getPrev();
		// The order matches the argument order of the is calls: base expression, dot, identifier,
		// left parenthesis, list, right parenthesis.
		return Arrays.asList(stack5.getNode(), stack4.getNode(), stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
	}
}
