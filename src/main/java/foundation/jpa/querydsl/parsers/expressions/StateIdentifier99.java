/*
 * Parser state for the same stack shape as StateIdentifier76 (an expression, a dot and an
 * identifier), but with its own set of lookaheads: end of input, the token named 'as', Or, And,
 * Comma, the arithmetic symbols and Dot. Each of these reduces the three nodes through the
 * factory's is method, hands the result to the state below via visitAtomicExpressionOfAny, and
 * re-sends the lookahead. An opening parenthesis shifts a StateLPar228 instead. Comparison
 * symbols, Is, Not, In, Tilda and RPar have no override here and go to the inherited handlers.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Same generic stack shape as the other identifier states, so the walks below read prev as the dot
 * and prev.getPrev() as the expression.
 */
public class StateIdentifier99 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
	public StateIdentifier99(SelectRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		// End of input also reduces, so a trailing e.x is folded into one expression before End
		// reaches the lower states.
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitEnd(symbol);
	}

	@Override
	public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		// The parameter carries the name 'as'; the reduction completes the expression before that
		// token is handed on.
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitToken(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		// Comma reduces first, so for e.x, y the expression is(e, '.', x) is complete before the
		// comma is seen by the state that follows it.
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitComma(symbol);
	}

	@Override
	public State visitLPar(LPar symbol) {
		// Shifts the parenthesis with this state as prev, leaving all three nodes beneath it.
		return new StateLPar228(getFactory(), symbol, this);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitToken$(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		// Dot reduces, so e.a.b builds is(e, '.', a) first, and the second dot arrives at the
		// state after that result.
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * Returns the three nodes from bottom to top without changing the stack.
	 */
	public List<Object> stack() {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		return Arrays.asList(prev1.getNode(), prev.getNode(), getNode());
	}

}
