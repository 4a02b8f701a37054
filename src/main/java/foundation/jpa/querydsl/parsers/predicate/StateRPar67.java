/*
 * Combines the four entries a Token, a left parenthesis, an Expression and a right parenthesis
 * into a single value, using the factory's is3. The stack shape is the same as in StateRPar66, and
 * each state links to the one below through getPrev. On every handled lookahead, the visit methods
 * pop those four links, build the value from their nodes and give it to the state beneath the
 * Token via visitAtomicExpressionOfAny. They then forward the unchanged lookahead to whatever
 * state that returns. stack() lists the same nodes for inspection.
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
 * The type parameters spell out the whole stack below this state, so the three getPrev hops in
 * each method need no casts and line up with the is3 parameter order.
 */
public class StateRPar67 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {

	/**
	 * node is the right parenthesis just shifted. prev is the Expression link, whose own chain
	 * must go on down through LPar and Token.
	 */
	public StateRPar67(QueryRules factory, RPar node, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// Walks from this RPar down to the Expression, then the LPar, then the Token link. Only
		// the Token link's getPrev leaves the four-entry shape.
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		// This is the state sitting below the four entries. Giving the value to it stands for
		// popping all four at once.
		State stateCurrent = statePrev2.getPrev();
		// The reduce happens first and the lookahead is replayed afterwards. Example: stack S, t,
		// (, e, ) with lookahead And gives v = is3(t, (, e, )), then S2 =
		// S.visitAtomicExpressionOfAny(v), then S2.visitAnd(and). The And is seen by S2, never by
		// this state.
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is3(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitRPar(symbol);
	}

	/**
	 * Or triggers the same reduce and is replayed on the resulting state.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is3(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is3(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is3(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is3(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is3(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is3(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitSl(symbol);
	}

	/**
	 * The Token lookahead marked Named("%") takes the same reduce as the operator symbols.
	 */
	@Override
	public State visitToken(@Named("%")Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is3(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitToken(symbol);
	}

	/**
	 * Dot ends the parenthesised group the same way and is then forwarded.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		State stateCurrent = statePrev2.getPrev();
		return stateCurrent.visitAtomicExpressionOfAny(getFactory().is3(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode())).visitDot(symbol);
	}
		
	/**
	 * Lists the Token, LPar, Expression and RPar nodes bottom to top, matching the argument order
	 * of is3. The stack is left as it is.
	 */
	public List<Object> stack() {
		StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> statePrev6 = getPrev();
		StackState<LPar,StackState<Token,? extends State>> statePrev4 = statePrev6.getPrev();
		StackState<Token,? extends State> statePrev2 = statePrev4.getPrev();
		// The result is a fixed-size Arrays.asList view: elements can be set, but adding or
		// removing throws UnsupportedOperationException.
		return java.util.Arrays.asList(statePrev2.getNode(),statePrev4.getNode(),statePrev6.getNode(),getNode());
	}
}
