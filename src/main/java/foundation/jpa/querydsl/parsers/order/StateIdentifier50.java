/*
 * A parser state for the third element of an "expression . identifier" sequence, with the Dot and
 * Expression states below it. For each follow token it overrides, it walks back two states to the
 * state beneath the expression. It folds all three nodes into one atomic expression with
 * factory.is(expression, dot, identifier) and gives it to that root. The same token is then
 * re-dispatched to the state root returns. A left parenthesis is shifted into a StateLPar143
 * instead. The When token is among the follow tokens here, while RPar is not.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "expression . identifier" to an atomic expression before handling the next token.
public class StateIdentifier50 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

	/**
	 * The generic type of prev requires, at compile time, that the state below is a Dot state
	 * which itself sits on an Expression state. The getPrev walks in every method rely on this
	 * shape.
	 */
	public StateIdentifier50(OrderRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	
	/**
	 * Example: for input "a.b =", expr holds a, dot holds '.', and this node holds b. Root
	 * receives is(a, ., b), and '=' is then handled by the state root returns.
	 */
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		// Reductions go to root rather than to dot or expr, because all three nodes are consumed
		// by the reduction. The two states above root are discarded.
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitEqual(symbol);
	}
	
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitExclEqual(symbol);
	}

	public State visitIs(Is symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitIs(symbol);
	}

	public State visitNot(Not symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitNot(symbol);
	}

	public State visitIn(In symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitIn(symbol);
	}

	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitTilda(symbol);
	}
	
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitGt(symbol);
	}
	
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitLt(symbol);
	}
	
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitGtEqual(symbol);
	}
	
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitLtEqual(symbol);
	}
	
	
	/**
	 * When ends the dotted path like any operator: the three nodes are reduced into one expression
	 * before the state reached from root handles When.
	 */
	public State visitWhen(When symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitWhen(symbol);
	}
	/**
	 * Or is handled after the whole "expr . identifier" group has become a single operand, so the
	 * dotted path binds tighter than the operator.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitOr(symbol);
	}
	
	public State visitAnd(And symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitAnd(symbol);
	}
	
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitPlus(symbol);
	}
	
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitMinus(symbol);
	}
	
	public State visitStar(Star symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitStar(symbol);
	}
	
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitSl(symbol);
	}
	
	/**
	 * The "%" token is processed the same way, after the dotted path has been reduced.
	 */
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitToken$$$$$(symbol);
	}
	/**
	 * A further dot reduces the current path first. For "a.b.c", is(a, ., b) is built on the
	 * second dot, which is then re-dispatched and applied to that result, so chains group from the
	 * left.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		State root = expr.getPrev();

		return root
			.visitAtomicExpressionOfAny(getFactory().is(expr.getNode(), dot.getNode(), getNode()))
			.visitDot(symbol);
	}
	
	
	/**
	 * Shifts without reducing: this state becomes the prev of the StateLPar143, so expr, dot and
	 * identifier all remain on the stack.
	 */
	public State visitLPar(LPar symbol) {
		return new StateLPar143(getFactory(), symbol, this);
	}
	
	
	/**
	 * Returns the three nodes in bottom-to-top stack order: expression, dot, identifier.
	 */
	public List<Object> stack() {
		@SuppressWarnings("unchecked")
		StackState<Dot, StackState<Expression<?>, ? extends State>> dot =  getPrev();
		StackState<Expression<?>, ? extends State> expr = dot.getPrev();
		return Arrays.asList(expr.getNode(), dot.getNode(), getNode());
	}
	
	
	
	
}
