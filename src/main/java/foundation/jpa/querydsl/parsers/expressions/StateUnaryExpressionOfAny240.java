/*
 * Finishes a prefix-minus rule once its operand is on the stack. Each of the nine overridden visit
 * methods pops the Minus link and the operand and builds a node with the factory's two-argument is
 * method. It hands that node to the state under the minus sign through visitUnaryExpressionOfAny,
 * then replays the unread lookahead on the state that returns. Lookaheads not overridden here go
 * to the inherited handling.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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

// Parser state with "- expression" on the stack; every lookahead reduces it to a unary expression.
@SuppressWarnings("all")
public class StateUnaryExpressionOfAny240 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

	public StateUnaryExpressionOfAny240(SelectRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
		// The operand is this link's node; the minus token is reached through prev.
		super(factory, node, prev);
	}

	/**
	 * With - x on the stack and Else next, is(-, x) is built first, so Else is handled with a
	 * complete unary expression before it.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// prev$1 is the Minus link, and its node is the minus token itself.
		StackState<Minus, ? extends State> prev$1 = (StackState<Minus, ? extends State>)this.getPrev();
		// prev$2 is the state beneath the minus sign, which receives the reduced result.
		State prev$2 = prev$1.getPrev();
		// The token comes first in the factory call and the operand second, matching stack().
		return prev$2.visitUnaryExpressionOfAny(this.getFactory().is(prev$1.getNode(), this.getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> prev$1 = (StackState<Minus, ? extends State>)this.getPrev();
		State prev$2 = prev$1.getPrev();
		return prev$2.visitUnaryExpressionOfAny(this.getFactory().is(prev$1.getNode(), this.getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> prev$1 = (StackState<Minus, ? extends State>)this.getPrev();
		State prev$2 = prev$1.getPrev();
		return prev$2.visitUnaryExpressionOfAny(this.getFactory().is(prev$1.getNode(), this.getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> prev$1 = (StackState<Minus, ? extends State>)this.getPrev();
		State prev$2 = prev$1.getPrev();
		return prev$2.visitUnaryExpressionOfAny(this.getFactory().is(prev$1.getNode(), this.getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> prev$1 = (StackState<Minus, ? extends State>)this.getPrev();
		State prev$2 = prev$1.getPrev();
		return prev$2.visitUnaryExpressionOfAny(this.getFactory().is(prev$1.getNode(), this.getNode())).visitPlus(symbol);
	}

	/**
	 * A second minus after the operand is not part of this rule: - x - y reduces - x first and
	 * then replays Minus, so the later minus sees is(-, x) as what precedes it.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> prev$1 = (StackState<Minus, ? extends State>)this.getPrev();
		State prev$2 = prev$1.getPrev();
		return prev$2.visitUnaryExpressionOfAny(this.getFactory().is(prev$1.getNode(), this.getNode())).visitMinus(symbol);
	}

	/**
	 * For - x * y the negation is built before Star is handled, so Star arrives with is(-, x)
	 * already on the stack as its left side.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> prev$1 = (StackState<Minus, ? extends State>)this.getPrev();
		State prev$2 = prev$1.getPrev();
		return prev$2.visitUnaryExpressionOfAny(this.getFactory().is(prev$1.getNode(), this.getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> prev$1 = (StackState<Minus, ? extends State>)this.getPrev();
		State prev$2 = prev$1.getPrev();
		return prev$2.visitUnaryExpressionOfAny(this.getFactory().is(prev$1.getNode(), this.getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Minus, ? extends State> prev$1 = (StackState<Minus, ? extends State>)this.getPrev();
		State prev$2 = prev$1.getPrev();
		return prev$2.visitUnaryExpressionOfAny(this.getFactory().is(prev$1.getNode(), this.getNode())).visitToken$(symbol);
	}

	/**
	 * Returns the Minus token and then the operand, matching the argument order given to the
	 * factory.
	 */
	public List<Object> stack() {
		// Read-only view of the two stacked values; nothing is popped and no factory call is made.
		StackState<Minus, ? extends State> prev$1 = (StackState<Minus, ? extends State>)this.getPrev();
		return Arrays.asList(prev$1.getNode(), this.getNode());
	}

}
