/*
 * Folds an expression, an Sl symbol and a following expression on top of the parse stack into one
 * node when the next symbol cannot extend the right operand. Each overridden visit method reads
 * the Sl entry and the left-operand entry below this state and builds the node with the factory's
 * is method, in left, Sl, right order. It passes that node to the state beneath the left operand
 * via visitMultiplicativeExpressionOfAny and forwards the unchanged lookahead to whatever state
 * that goto returns. stack() reports those three nodes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters encode the required stack: the right operand is here, Sl is in the
 * predecessor, and the left operand is two levels down; the getPrev chain in each method depends
 * on this shape.
 */
public class StateUnaryExpressionOfAny154 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {
	public StateUnaryExpressionOfAny154(SelectRules factory,
			Expression<?> node,
			StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// The lookahead is not consumed here; visitWhen runs on the state produced after the
		// reduction, so When sees the combined node rather than the bare right operand.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitWhen(symbol);
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitAnd(symbol);
	}
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// For a Sl b Plus c, the pair a Sl b is reduced to one node before Plus is handled, so
		// Plus takes that node as its left side.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// Another Sl reduces the current triple first: in a Sl b Sl c, the part a Sl b becomes one
		// node before the second Sl is pushed, which groups from the left.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitSl(symbol);
	}
	@Override
	public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// The token named % is treated like Star and Sl here: it closes the right operand and
		// triggers the same reduction.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitToken$(symbol);
	}
	/**
	 * Returns the left operand, the Sl and the right operand in bottom-to-top stack order, as a
	 * fixed-size list.
	 */
	public List<Object> stack() {
		StackState<Sl, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		return Arrays.asList(stState1.getNode(), stState.getNode(), this.getNode());
	}
}
