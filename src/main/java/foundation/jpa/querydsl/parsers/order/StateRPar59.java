/*
 * Reduces a parenthesised group, a Token followed by LPar, Expression and RPar, into one
 * expression once the closing parenthesis is on top of the parse stack. Each visit method handles
 * one lookahead symbol: When, Or, And, Plus, Minus, Star, Sl, the % token or Dot. It walks the
 * typed prev chain down to the state below the group and passes the four nodes, in input order, to
 * the OrderRules factory's is3. It then hands the result to that lower state as an
 * AtomicExpressionOfAny and re-dispatches the same lookahead to the state this returns. The
 * lookahead is not consumed until that later state handles it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the stack shape under this state: RPar on top, then Expression,
 * LPar and Token. Because of that typing, each getPrev step in the methods below returns the right
 * node type without a cast.
 */
public class StateRPar59 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * Takes the RPar just shifted and the Expression state beneath it; the factory is the
	 * OrderRules object whose is3 builds the reduced expression.
	 */
	public StateRPar59(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		// The nodes go to is3 bottom-up, in the order they appeared in the input: Token, LPar,
		// Expression, then this state's RPar.
		Expression<?> expression = getFactory().is3(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		// Chaining the visit of the original symbol onto its result finishes the shift after the
		// reduce.
		return __state.visitAtomicExpressionOfAny(expression).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is3(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is3(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is3(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is3(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is3(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is3(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is3(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitToken$$$$$(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is3(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitDot(symbol);
	}

	/**
	 * Lists the four nodes this state owns, from the bottom up.
	 */
	public List<Object> stack() {
		// Reads the same three links as the visit methods but stops short of __state, so the list
		// always has exactly four entries. Arrays.asList returns a fixed-size list, so callers
		// cannot add or remove entries.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		return Arrays.asList(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
	}
}
