/*
 * Completes a binary rule once its right operand has been parsed, with this state on top of a
 * chain of StackState links that holds the left expression, the operator token and the right
 * expression. Each overridden visit method walks two links down and hands the three nodes to the
 * SelectRules factory's three-argument is method. It feeds the built expression to the state found
 * under the left operand, then replays the same lookahead symbol on whatever state that call
 * returns. The lookahead is never consumed here, so any shift happens in a later state, and
 * symbols without an override here fall to the inherited handling.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Parser state with "expression token expression" on the stack; every lookahead reduces it to a multiplicative expression.
@SuppressWarnings("all")
public class StateUnaryExpressionOfAny23 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

	/**
	 * The caller must pass a prev chain shaped expression, token, expression.
	 */
	public StateUnaryExpressionOfAny23(SelectRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		// The right operand is stored as this link's node. The generic type of prev already fixes
		// the chain as token link over expression link, so the visit methods walk it through plain
		// getPrev calls.
		super(factory, node, prev);
	}

	/**
	 * With left L, token T and right R on the stack, an Equal lookahead first yields is(L, T, R),
	 * so that single result is what precedes the equality sign once Equal is replayed.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// prev$1 is the operator-token link directly beneath the right operand.
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		// prev$2 holds the left operand.
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		// prev$3 is the state that was current before the left operand was pushed; returning to it
		// drops all three entries from the stack in one step.
		State prev$3 = prev$2.getPrev();
		// The argument order is left, token, right, the order stack() reports.
		// visitMultiplicativeExpressionOfAny on prev$3 yields the next state, and calling
		// visitEqual on it passes the still unread symbol onward, where it may cause further
		// reductions.
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitExclEqual(symbol);
	}

	/**
	 * Same pop, build and replay sequence as visitEqual; only the symbol forwarded at the end
	 * differs.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitLtEqual(symbol);
	}

	/**
	 * At end of input the triple is still reduced, and End is then replayed, so the states below
	 * also see End after this node is built.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitEnd(symbol);
	}

	/**
	 * This Token parameter is the one named as. It is forwarded through visitToken, not
	 * visitToken$, so the two named tokens keep distinct handlers after the reduction.
	 */
	@Override
	public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitToken(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitAnd(symbol);
	}

	/**
	 * A following plus also reduces first: with L T R + S on the input, is(L, T, R) is built
	 * before Plus is handled, so that node is what sits to the left of the plus sign.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitMinus(symbol);
	}

	/**
	 * Even a following Star reduces first: for x T y * z the node is(x, T, y) is built, then Star
	 * is replayed on the state holding that node, so it ends up to the left of the star.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitSl(symbol);
	}

	/**
	 * Forwarded through visitToken$, the handler for the token named %, mirroring visitToken for
	 * the one named as.
	 */
	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitToken$(symbol);
	}

	/**
	 * A comma after the right operand closes the triple before the comma is passed down, so
	 * whatever rule the comma belongs to sees one reduced expression before it.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitComma(symbol);
	}

	/**
	 * Returns the three stacked values oldest first, left operand, operator token, right operand,
	 * which is the same argument order passed to the factory.
	 */
	public List<Object> stack() {
		// Walks the same two links as the visit methods but builds nothing and does not change the
		// parser state.
		StackState<Token, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		// Arrays.asList returns a fixed-size list over the new array, so callers cannot add or
		// remove entries.
		return Arrays.asList(prev$2.getNode(), prev$1.getNode(), this.getNode());
	}

}
