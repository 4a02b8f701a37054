/*
 * Folds four stack entries a Token, a left parenthesis, an Expression and a right parenthesis into
 * one value with the factory's is4. It works like StateRPar66 and StateRPar67 in every other way.
 * Each visit method reaches the Token link by three getPrev hops, passes the four nodes in stack
 * order to is4, and hands the value to the state below through visitAtomicExpressionOfAny. The
 * incoming symbol is then replayed on the returned state, so the reduce never consumes input.
 * stack() reports the four nodes without changing anything.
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
 * The generic parameters record every entry under this state, from RPar at the top down to Token,
 * whose own prev may be any State.
 */
public class StateRPar68 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {

	/**
	 * Links node as the new top over prev. prev has to be the Expression link resting on LPar and
	 * Token, or the typed hops in the methods would not match.
	 */
	public StateRPar68(QueryRules factory, RPar node, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// Three hops down the typed chain: the Expression, then the LPar, then the Token link.
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		// The state under the Token receives the reduced value in place of the four popped
		// entries.
		State stateCurrent = statePrev2.getPrev();
		// Example: stack S, t, (, e, ) with lookahead Star. is4 receives t, (, e, ), and
		// S.visitAtomicExpressionOfAny(result) picks the next state S2. S2.visitStar then handles
		// the same Star, so the operator after the group applies to the reduced value.
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is4(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitRPar(symbol);
	}

	/**
	 * Or is replayed after the same reduce.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is4(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is4(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is4(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is4(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is4(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is4(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitSl(symbol);
	}

	/**
	 * The Token lookahead marked Named("%") also closes the group with is4 before being passed on
	 * unchanged.
	 */
	@Override
	public State visitToken(@Named("%")Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is4(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitToken(symbol);
	}

	/**
	 * Dot ends the reduce the same way and is then forwarded to the next state.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is4(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitDot(symbol);
	}
		
	/**
	 * Returns Token, LPar, Expression and RPar nodes in the order is4 takes them. It does not pop
	 * entries or call the factory.
	 */
	public List<Object> stack() {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		// Arrays.asList returns a fixed-size list, so callers that try to add or remove get an
		// UnsupportedOperationException.
		return java.util.Arrays.asList(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode());
	}
}
