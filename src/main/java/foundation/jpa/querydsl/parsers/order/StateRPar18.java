/*
 * Reduces a parser stack that ends in an LPar, an Expression and an RPar when the next symbol is
 * seen. Each visit method steps back two prev links to the state beneath the LPar and builds a
 * value from the three nodes with the factory's is. It hands that value to the lower state's
 * visitAtomicExpressionOfAny and replays the lookahead on the returned state. Unlike StateRPar17,
 * the handled lookaheads include End, Comma and the "asc", "desc" and "nulls" tokens, but not
 * Equal, Gt or the other symbols that class reduces on.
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
 * The type parameters encode the stack shape RPar over Expression<?> over LPar over any State. Two
 * getPrev() calls therefore reach the state to resume, without casting.
 */
public class StateRPar18 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {
	/**
	 * Constructing the state only records the RPar and its predecessor. The three-node reduction
	 * waits until a lookahead arrives.
	 */
	public StateRPar18(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Trace with End: stack1 holds the Expression, stack2 the LPar, and prev the state before the
	 * LPar. is gets LPar, Expression, RPar, and End is then sent to the state returned by
	 * prev.visitAtomicExpressionOfAny, so whether end of input is accepted is decided there, not
	 * here.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitEnd(symbol);
	}

	/**
	 * The "asc" and "desc" tokens also force the reduction first. The token is therefore handled
	 * by the state reached after the group has become an atomic expression.
	 */
	@Override
	public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitToken$$$(symbol);
	}

	@Override
	public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitToken$$$$(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitAnd(symbol);
	}

	@Override
	public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitToken(symbol);
	}

	/**
	 * Comma ends the group the same way. All thirteen visit methods call is with the same three
	 * arguments in the same order, so changing that call means changing every one of them and
	 * stack() too.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitComma(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitToken$$$$$(symbol);
	}

	/**
	 * Dot, the last override, reduces identically. Symbols with no override here are handled by
	 * the inherited StackState methods.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		State prev = stack2.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitDot(symbol);
	}
	
	/**
	 * Returns three elements, LPar, expression and RPar.
	 */
	@Override
	public List<Object> stack() {
		// Follows the same walk as the visit methods, stopping one link short of the lower state.
		// Arrays.asList yields a fixed-size list of exactly three nodes, so callers cannot add or
		// remove entries.
		StackState<Expression<?>, StackState<LPar, ? extends State>> stack1 = getPrev();
		StackState<LPar, ? extends State> stack2 = stack1.getPrev();
		return Arrays.asList(
			stack2.getNode(), 
			stack1.getNode(),
			getNode());
	}
}
