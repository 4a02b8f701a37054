/*
 * Handles a parser state whose top is an expression resting on a Token entry, with another
 * expression beneath that. When one of the overridden lookahead symbols arrives, the three entries
 * are merged by the SelectRules factory's is method into a single expression. That expression is
 * given to the state under them as a multiplicative expression, and the lookahead is re-dispatched
 * to the state returned. Nothing is consumed here, so a run of operators keeps reducing until some
 * lower state shifts the symbol. The stack method reports the three entries taken by that
 * reduction.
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
 * The type parameters fix the expected stack layout: this entry is the right operand, its
 * predecessor a Token, and the entry before that the left operand. The visit methods depend on
 * this to reach both operands by two getPrev calls.
 */
public class StateUnaryExpressionOfAny121 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
	/**
	 * Places the right-hand expression on top of the Token and left-operand entries, and passes
	 * the factory to the base class along with them.
	 */
	public StateUnaryExpressionOfAny121(SelectRules factory, Expression<?> top, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, top, prev);
	}

	/**
	 * On an equals lookahead, prev2 is the Token entry, prev1 the left operand and prev00 the
	 * state under them. Those three nodes are merged, prev00 advances on the merged expression,
	 * and the equals sign is then offered to that resulting state.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		// The operands are passed in stack order, left operand, token, right operand; reversing
		// prev1 and getNode() would reverse them in the built expression.
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		// Replaying the symbol keeps it pending for the lower state, which may shift it or trigger
		// a further reduction; returning prev0 instead would lose the token.
		return prev0.visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitExclEqual(symbol);
	}

	/**
	 * Is, Not, In and Tilda each cause the same reduction, so the expression around the Token is
	 * finished before the keyword is handled.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitTilda(symbol);
	}

	/**
	 * Gt, Lt, GtEqual and LtEqual reduce the same way: for a Token b followed by Lt, is(a, Token,
	 * b) is built and Lt is then passed down.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitLtEqual(symbol);
	}

	/**
	 * A closing parenthesis completes the pending expression first, so the parenthesised contents
	 * become one node before the parenthesis is processed.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitRPar(symbol);
	}

	/**
	 * Or and And also reduce before being replayed, so the connective sees the merged operand, not
	 * its parts.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitAnd(symbol);
	}

	/**
	 * Plus and Minus are replayed after the merge; for a Token b Minus c the lower state receives
	 * is(a, Token, b) before Minus.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitMinus(symbol);
	}

	/**
	 * Star forces the merge too, so a later Star applies to the result of is(a, Token, b) rather
	 * than to b alone.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitStar(symbol);
	}

	/**
	 * An Sl after the pending expression reduces it first, so in a Token b Sl c the left pair is
	 * combined before Sl is handled.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitSl(symbol);
	}

	/**
	 * When the next "%" named token arrives, the current triple is merged before that token is
	 * replayed. Repeated tokens therefore group from the left: a Token b Token c becomes is(is(a,
	 * Token, b), Token, c).
	 */
	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitToken$(symbol);
	}

	/**
	 * A comma also ends the current operand, giving the lower state one merged expression before
	 * it handles the comma.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		State prev00 = prev1.getPrev();
		State prev0 = prev00.visitMultiplicativeExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode()));
		return prev0.visitComma(symbol);
	}

	/**
	 * Returns the left operand, Token and right operand from bottom to top without changing the
	 * stack. Arrays.asList gives a fixed-size list, so its length cannot be changed.
	 */
	public List<Object> stack() {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
		return Arrays.asList(prev1.getNode(), prev2.getNode(), getNode());
	}
}
