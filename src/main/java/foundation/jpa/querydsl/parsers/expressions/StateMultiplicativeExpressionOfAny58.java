/*
 * Handles the parser state reached after a left expression, a Plus symbol and a right-hand
 * multiplicative expression sit on the state stack, with this state's node as the right operand.
 * When the next symbol is a comparison, In, Not, Is, Tilda, RPar, Or, And, Plus or Minus, it
 * reduces: it pops all three entries, builds one additive expression through the factory, hands it
 * to the state found below them, and replays the same symbol on the state that comes back. On
 * Star, Sl or the "%" token it shifts instead, pushing a new state that keeps this one as its
 * predecessor, so multiplication binds tighter than addition. stack() exposes the three pending
 * nodes in source order.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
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
 * The generic chain fixes the stack shape this state may sit on: its own node is an Expression,
 * the entry below holds a Plus, and the one below that holds the left Expression.
 */
public class StateMultiplicativeExpressionOfAny58 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {
	/**
	 * The prev argument must already carry the Plus and, beneath it, the left operand; every
	 * reduction below reads both from it without checks.
	 */
	public StateMultiplicativeExpressionOfAny58(SelectRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Walks down the linked stack: first the Plus entry, then the left operand, then the state
		// that was current before the left operand was pushed.
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		// Popping the three entries means continuing from beforeState, which decides where an
		// additive expression leads; the lookahead is then sent to that result, because the
		// reduction itself consumes no input.
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitEqual(symbol);
		
	}

	/**
	 * Reduces the same way as for Equal, so "a + b != c" compares the finished sum with c rather
	 * than b with c.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitExclEqual(symbol);
	}

	/**
	 * Is, Not, In and Tilda also close the sum first, so the whole "a + b" becomes the left side
	 * of the following operator.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitLtEqual(symbol);
	}

	/**
	 * A closing parenthesis ends the sum: in "(a + b)" the additive node is built before RPar
	 * reaches the state that opened the parenthesis.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitRPar(symbol);
	}

	/**
	 * For "a + b or c" the sum is reduced first, and Or is then handled further down the stack
	 * with "a + b" as its complete left operand.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitAnd(symbol);
	}

	/**
	 * Reducing before accepting another Plus makes addition left-associative: "a + b + c" builds
	 * "a + b" first, and the second Plus then combines that node with c.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitPlus(symbol);
	}

	/**
	 * Minus has the same priority as Plus, so "a + b - c" also groups as "(a + b) - c".
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), plusState.getNode(), getNode()))
			.visitMinus(symbol);
	}

	/**
	 * Shifting rather than reducing gives Star the higher precedence: in "a + b * c" this state
	 * stays on the stack as the predecessor of the Star state, so "b * c" is built before the
	 * addition.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar3(getFactory(), symbol, this);
	}

	/**
	 * Sl shifts for the same reason as Star, so "a + b / c" keeps "b / c" together.
	 */
	@Override
	public State visitSl(Sl symbol) {
		return new StateSl3(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) {
		return new StateToken$3(getFactory(), symbol, this);
	}

	/**
	 * Returns the three nodes waiting for reduction, bottom first: left expression, Plus symbol,
	 * right expression; the list comes from Arrays.asList, so its size is fixed at three.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> stack() {
        StackState<Plus, StackState<Expression<?>, ? extends State>> previousState = getPrev();
        // The unchecked annotation on the method exists for this cast of the entry two levels down
        // to its expected Expression state.
        StackState<Expression<?>, ? extends State> previousState2 = (StackState<Expression<?>, ? extends State>)previousState.getPrev();
		return Arrays.asList(previousState2.getNode(),
                previousState.getNode(),
                getNode());
	}
}
