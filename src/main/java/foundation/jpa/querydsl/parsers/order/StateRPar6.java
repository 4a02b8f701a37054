/*
 * Reduces a Token followed by LPar, Expression and RPar into one expression through the OrderRules
 * factory's is method, once the closing parenthesis is on top of the parse stack. It accepts a
 * wider set of lookaheads than a state that only continues an arithmetic expression: comparison
 * symbols, Is, Not, In, Tilda, the asc, desc and nulls tokens, Comma and End, as well as the
 * arithmetic, logical and Dot symbols. Every visit method works the same way. It walks three
 * getPrev links to the Token state and one more to the state below the group. It builds the
 * expression, passes it to that state's AtomicExpressionOfAny goto, and re-dispatches the
 * unchanged lookahead to the state returned. Nothing is shifted here; only the reduction happens.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the four-deep shape below this state, RPar, Expression, LPar and Token
 * from the top down. This is what lets each method unwind the stack with plain typed getPrev
 * calls.
 */
public class StateRPar6 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * Holds the RPar just shifted on top of the Expression state; the factory supplies the is
	 * method used by every reduction in this class.
	 */
	public StateRPar6(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		// The arguments go to the factory's is in input order, bottom-up: the Token, the LPar, the
		// inner Expression and this RPar.
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		// The Equal symbol is passed on unchanged, so the comparison is parsed with the reduced
		// expression as its left operand.
		return __state.visitAtomicExpressionOfAny(expression).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitLtEqual(symbol);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitEnd(symbol);
	}

	@Override
	public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitToken$$$(symbol);
	}

	@Override
	public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitToken$$$$(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitToken$$$$$(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitDot(symbol);
	}

	@Override
	public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitToken(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		State __state = state1.getPrev();
		Expression<?> expression = getFactory().is(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
		return __state.visitAtomicExpressionOfAny(expression).visitComma(symbol);
	}

	/**
	 * Returns the four nodes owned by this state, from the bottom up.
	 */
	public List<Object> stack() {
		// Collects the four nodes by the same getPrev walk as the visit methods, without reaching
		// __state, so the list always has four entries in bottom-up order.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state3 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> state2 = state3.getPrev();
		StackState<Token, ? extends State> state1 = state2.getPrev();
		return Arrays.asList(state1.getNode(), state2.getNode(), state3.getNode(), getNode());
	}
}
