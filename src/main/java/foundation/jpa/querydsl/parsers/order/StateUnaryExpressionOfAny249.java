/*
 * Builds one multiplicative expression from the top three stack entries (an expression, a plain
 * Token and an expression) when one of nine lookahead symbols arrives. Each visit method follows
 * getPrev twice to reach the left operand and calls getFactory().is with the three nodes in stack
 * order. It feeds the result through visitMultiplicativeExpressionOfAny to the state under the
 * left operand, then replays the lookahead on the state that call returns. The lookahead is not
 * consumed, so several reductions may run on one symbol.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

/**
 * Unlike the Sl-keyed state, the operator entry holds a generic Token, so that token object itself
 * becomes the middle argument to getFactory().is.
 */
public class StateUnaryExpressionOfAny249 extends StackState<Expression<?>, StackState<Token,StackState<Expression<?>,? extends State>>> {

	public StateUnaryExpressionOfAny249(OrderRules factory, Expression<?> node,
			StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// tshift is the operator entry and pshift the left operand; prev is the state that was
		// current before the left operand was pushed, so it receives the goto.
		StackState<Token,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		// Example: entries [x, t, y] with Else next give m = is(x, t, y); the state below x takes
		// m and returns some state T, and T.visitElse(symbol) continues, possibly reducing again.
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Token,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Token,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Token,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Token,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		// Plus reduces this triple before it is processed, so for x t y followed by Plus the
		// combined node is what the returned state sees to the left of Plus.
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Token,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Token,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Token,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		// An Sl lookahead also closes the current triple first, so consecutive operators at this
		// level fold from the left.
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Token,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		// The %-named Token is handed on as the same object to the state produced by the goto.
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitToken$$$$$(symbol);
	}

	public List<Object> stack() {
		StackState<Token,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		// Returns the same three nodes the reductions use, bottom to top, read without changing
		// the stack.
		return Arrays.asList(pshift.getNode(),tshift.getNode(),getNode());
	}

}
