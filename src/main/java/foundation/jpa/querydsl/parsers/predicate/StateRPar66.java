/*
 * Reduces the stack entries Token, left parenthesis, Expression and right parenthesis into one
 * value once the right parenthesis has been pushed on top of them. Each state is a link whose
 * getPrev returns the entry below it. Every visit method walks three links down and passes the
 * four nodes, bottom to top, to the factory's is2. It then hands the result to the state under the
 * Token through visitAtomicExpressionOfAny. The lookahead is not consumed: it is replayed on the
 * state that call returns, and stack() gives back the same four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.List;

/**
 * The nested generic type fixes the exact stack shape below this state, so each getPrev call in
 * the methods returns a typed link without casts. A change to the shape must be made in this type
 * and in every method at the same time.
 */
public class StateRPar66 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {

	/**
	 * Pushes node on top of prev. prev must already hold the Expression, LPar and Token links that
	 * the reductions below take apart.
	 */
	public StateRPar66(QueryRules factory, RPar node, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// Walks down from the top: first the Expression link, then the LPar link under it, then
		// the Token link, each reached through the previous link's getPrev.
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		// The state under the Token is where parsing resumes once the four entries are popped. It
		// decides which state follows an atomic expression.
		State stateCurrent = statePrev2.getPrev();
		// Worked case: the stack is S, t, (, e, ) and the lookahead is RPar. is2 gets t, (, e, )
		// in that order. S.visitAtomicExpressionOfAny takes its result and returns S2, and
		// S2.visitRPar then sees the same right parenthesis again. An outer closing parenthesis is
		// therefore handled only after this reduce.
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is2(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitRPar(symbol);
	}

	/**
	 * Same reduce as visitRPar. Only the symbol replayed afterwards differs, here the Or.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is2(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is2(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is2(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is2(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is2(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is2(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitSl(symbol);
	}

	/**
	 * A Token parameter marked Named("%") is one more lookahead that triggers the reduce and is
	 * then passed on unchanged.
	 */
	@Override
	public State visitToken(@Named("%")Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is2(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is2(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitDot(symbol);
	}
		
	/**
	 * Returns the four nodes of this stack shape from bottom to top (Token, LPar, Expression,
	 * RPar), the same order given to is2. Nothing is popped and the factory is not called.
	 */
	public List<Object> stack() {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		// Arrays.asList gives a fixed-size list over a new array. Callers may read or set
		// elements, but add or remove throws UnsupportedOperationException.
		return java.util.Arrays.asList(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode());
	}
}
