/*
 * Reduces a stack whose top four entries are a Token, a left parenthesis, an expression and a
 * right parenthesis, in the same shape as StateRPar35, but builds the value with the factory's
 * is4. For every listed lookahead it gathers the four nodes by following getPrev three times. It
 * passes them in stack order to is4, hands the product to the state under the Token through
 * visitAtomicExpressionOfAny, and re-dispatches the same lookahead to the state returned. Two
 * states with one stack shape can stand for different parser positions, and the state the parser
 * reached decides which factory method runs.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic nesting fixes the depth and kind of the three entries below, so the typed getPrev
 * chain in each method needs no casts or checks.
 */
public class StateRPar36 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * Stores the right parenthesis as this entry's node on top of prev; the factory reference is
	 * what later reductions call is4 on.
	 */
	public StateRPar36(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * End is not treated as final here: the group is reduced first, and End is then offered to the
	 * state uncovered by the reduction.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		// Walking down from this state gives the expression, then the left parenthesis, then the
		// Token that opened the group.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		// The state below the Token is where parsing resumes, so the four entries above it leave
		// the stack in a single step.
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitEnd(symbol);
	}
	/**
	 * The asc Token reduces the group and is then delivered through visitToken$$$ to the state
	 * produced by the reduction.
	 */
	@Override
	public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		// Visiting the lookahead after visitAtomicExpressionOfAny, not before, lets the reduced
		// value and its new state decide how the symbol is handled.
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitToken$$$(symbol);
	}
	@Override
	public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitToken$$$$(symbol);
	}
	/**
	 * Or reduces the parenthesised group first, so the operator sees a finished atomic expression
	 * to its left.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitOr(symbol);
	}
	/**
	 * And is handled the same way as Or: reduce with is4, then replay the operator.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitAnd(symbol);
	}
	/**
	 * The nulls Token follows the same reduce-then-replay path, through visitToken on the returned
	 * state.
	 */
	@Override
	public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitToken(symbol);
	}
	/**
	 * A Comma ends the group and is then replayed, so the item it follows is already reduced when
	 * the comma is processed.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitComma(symbol);
	}
	/**
	 * Plus reduces the group before the operator is replayed, so it applies to the whole bracketed
	 * value.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitPlus(symbol);
	}
	/**
	 * Minus uses the same path; the reduction does not depend on which lookahead arrived, only the
	 * replay call does.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitMinus(symbol);
	}
	/**
	 * Star reduces and replays exactly as Plus and Minus do.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitStar(symbol);
	}
	/**
	 * Sl reduces and is replayed through visitSl on the returned state.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitSl(symbol);
	}
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitToken$$$$$(symbol);
	}
	/**
	 * Dot also triggers the reduction, so a Dot after the closing parenthesis is handled against
	 * the reduced group.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		State state = item3.getPrev();
		return state
				.visitAtomicExpressionOfAny(getFactory()
						.is4(item3.getNode(), item2.getNode(), item.getNode(), getNode()))
				.visitDot(symbol);
	}

	/**
	 * Lists the four nodes in the order given to is4, from the Token at the bottom to the RPar on
	 * top, through the same three getPrev steps as the visit methods.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> item = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> item2 = item.getPrev();
		StackState<Token, ? extends State> item3 = item2.getPrev();
		// The list from Arrays.asList has a fixed size; for example, calling add on it throws
		// UnsupportedOperationException.
		return Arrays.asList(item3.getNode(), item2.getNode(), item.getNode(), getNode());
	}
}
