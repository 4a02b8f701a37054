/*
 * Handles the stack top made of an expression, a Token and a second expression, and collapses them
 * into one node once a lookahead symbol ends the right operand. The middle entry is a plain Token
 * rather than a dedicated symbol class, and it is passed to the factory's is method between the
 * two expressions. Each overridden visit method does the same three steps: it walks two getPrev
 * links, reduces through visitMultiplicativeExpressionOfAny on the state beneath the left operand,
 * and re-dispatches its symbol to the returned state.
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
 * The generic type sets the stack shape this state requires: this node is the right operand, the
 * predecessor holds the Token, and the next one down holds the left operand.
 */
public class StateUnaryExpressionOfAny155 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
	public StateUnaryExpressionOfAny155(SelectRules factory,
			Expression<?> node,
			StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// When is only re-dispatched after the reduction, so the returned state sees one node
		// where the three entries were.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitWhen(symbol);
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// With a Token b on the stack and And as lookahead, is(a, Token, b) is built first, so And
		// follows the reduced node rather than b alone.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitAnd(symbol);
	}
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// A Star after the right operand reduces before it is shifted: the triple to the left
		// becomes one node, then Star is visited on the goto state, which groups from the left.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitSl(symbol);
	}
	@Override
	public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// This parameter is the token named %, so a following % also closes the right operand and
		// reduces the current triple.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitToken$(symbol);
	}
	/**
	 * Returns the left operand, the Token and the right operand, in that order, in a fixed-size
	 * list; nothing on the stack changes.
	 */
	public List<Object> stack() {
		StackState<Token, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		return Arrays.asList(stState1.getNode(), stState.getNode(), this.getNode());
	}
}
