/*
 * Reduces an expression, a Star symbol and a second expression on top of the parse stack to one
 * node when a lookahead shows the right operand is complete. Each overridden visit method takes
 * the two entries below this one and passes the left node, the Star and the right node to the
 * factory's is method. It hands the result to the state under the left operand through
 * visitMultiplicativeExpressionOfAny, then replays its lookahead on the state that goto returns.
 * The accepted lookaheads are RPar, Or, And, Plus, Minus, Star, Sl and the % token.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type gives the stack shape: the right operand is here, Star is in the predecessor,
 * and the left operand is two levels down, with any state beneath it.
 */
public class StateUnaryExpressionOfAny167 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
	public StateUnaryExpressionOfAny167(SelectRules factory,
			Expression<?> node,
			StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// For a Star b followed by RPar, RPar arrives with [a, Star, b] on top. is(a, Star, b)
		// yields m, the state below a receives m, and RPar is then visited on the returned state
		// with m in place of the three entries.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitRPar(symbol);
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitAnd(symbol);
	}
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// A Plus or Minus after the right operand leaves the Star pair grouped first, because the
		// reduction runs before Plus is visited.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// A further Star reduces the current triple before it is pushed, so a Star b Star c groups
		// from the left.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitSl(symbol);
	}
	@Override
	public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// The token named % ends the right operand in the same way.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitToken$(symbol);
	}
	/**
	 * Gives a bottom-to-top view of the three nodes, left operand first, in a fixed-size list; the
	 * stack is only read.
	 */
	public List<Object> stack() {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		return Arrays.asList(stState1.getNode(), stState.getNode(), this.getNode());
	}
}
