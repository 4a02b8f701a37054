/*
 * Parser state reached after a Token, a left parenthesis, an Expression and a right parenthesis
 * have been pushed, in that order, onto a linked stack of StackState entries. Each visit method
 * handles one lookahead symbol by reducing: it walks down three links from this entry, passes the
 * four held nodes to the factory's is3 rule, and hands the resulting Expression to the state found
 * beneath the Token. That state's visitAtomicExpressionOfAny returns the next state, and the same
 * lookahead symbol is then sent to it. The stack() method reports the same four nodes without
 * changing anything.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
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
 * The nested type arguments spell out the stack shape from top to bottom: RPar in this entry, then
 * Expression, then LPar, then Token, then any State. This typing lets each getPrev call return the
 * exact entry type without casts.
 */
public class StateRPar90 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * The prev argument must already hold the Expression, LPar and Token entries in that order,
	 * because every visit method reads three links down from here. The factory passed to super is
	 * the one later used for is3.
	 */
	public StateRPar90(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Lookahead Equal triggers a reduction of the four top entries. The Equal is not consumed
	 * here: it is re-sent to the state produced after the reduction, and that state decides what
	 * happens to it.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Each getPrev steps one entry down. After three steps tokenState is the Token entry, and
		// its prev is the state that was current before the Token was pushed.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		// Arguments follow stack order from bottom to top: Token, LPar, Expression, RPar. For an
		// input shaped like t ( e ) followed by =, is3 receives t, the left parenthesis, e and the
		// right parenthesis.
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		// Continuing from prevprevprev rather than from this entry drops the four reduced entries
		// from the active chain. The nonterminal is passed first and the lookahead second;
		// swapping the order would send Equal to a state that still expects the parenthesised
		// form.
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitEqual(symbol);
	}

	/**
	 * The reduction on ExclEqual matches the one on Equal. Only the symbol re-sent at the end
	 * differs.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitExclEqual(symbol);
	}

	/**
	 * A following Is keyword also closes the parenthesised form before it is handled.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitIs(symbol);
	}

	/**
	 * Not as lookahead reduces in the same way. The uncovered state then receives Not, so a built
	 * expression can be followed by a negated operator.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitNot(symbol);
	}

	/**
	 * In reduces the parenthesised form first, so the built Expression becomes the left operand
	 * seen by whichever state handles In.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitIn(symbol);
	}

	/**
	 * Tilda is handled exactly like the comparison symbols: reduce, go to the uncovered state,
	 * then re-send.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitTilda(symbol);
	}

	/**
	 * The four ordering comparisons Gt, Lt, GtEqual and LtEqual each get their own method. All
	 * four use the same four-entry reduction.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitLtEqual(symbol);
	}

	/**
	 * The lookahead set covers the keywords Else and When as well as operators. Each one closes
	 * the parenthesised form before being processed further down.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitElse(symbol);
	}

	/**
	 * When follows the same pattern. Any lookahead without an override in this class falls to the
	 * inherited handler instead of reducing.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitWhen(symbol);
	}

	/**
	 * Or and And reduce here too, so logical connectives see the built Expression as a finished
	 * operand.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitAnd(symbol);
	}
	
	/**
	 * The arithmetic symbols Plus, Minus, Star and Sl are handled by the same reduction. Each is
	 * re-sent unchanged to the state returned after the reduction.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitPlus(symbol);
	}
	
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitMinus(symbol);
	}
	
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitSl(symbol);
	}

	/**
	 * The Named annotation ties this Token parameter to the "%" terminal. It is a different object
	 * from the Token held in tokenState, and it is re-sent through visitToken$ after the
	 * reduction.
	 */
	@Override
	public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitToken$(symbol);
	}

	/**
	 * Reducing on Dot lets a dot follow the built Expression. The dot is then handled by the
	 * uncovered state and not by this one.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		State prevprevprev = tokenState.getPrev();
		Expression<?> expression = getFactory().is3(tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode());
		return prevprevprev.visitAtomicExpressionOfAny(expression)
				.visitDot(symbol);
	}

	/**
	 * The list holds the four nodes from bottom to top, the same order is3 receives them in, and
	 * never includes entries below the Token. Arrays.asList gives a fixed-size list backed by the
	 * new array, and nothing on the stack is changed.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prevprev = prev.getPrev();
		StackState<Token, ? extends State> tokenState = prevprev.getPrev();
		return Arrays.asList(new Object[]{tokenState.getNode(), prevprev.getNode(), prev.getNode(), getNode()});
	}
}
