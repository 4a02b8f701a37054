/*
 * Represents a parser stack entry holding an atomic expression and decides, from the next symbol,
 * whether to reduce it or keep building on it. For every overridden symbol except Dot it reduces:
 * the factory's is3 turns the held expression into a unary expression, the state beneath receives
 * it, and the same symbol is then replayed on whatever state comes back. Dot alone is shifted,
 * pushing a new state above this one so the atomic expression stays on the stack.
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
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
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
 * Unlike the And states, the predecessor is typed as plain State, so the reduce steps rely only on
 * the State visit methods of whatever lies beneath.
 */
public class StateAtomicExpressionOfAny1 extends StackState<Expression<?>, State> {

	public StateAtomicExpressionOfAny1(OrderRules factory, Expression<?> node,
			State prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduce step, repeated in the methods below: getPrev() is the state that was on top before
	 * this expression was pushed, so calling visitUnaryExpressionOfAny on it acts as the goto
	 * after the reduction, and visitEqual(symbol) then re-dispatches the lookahead, which has not
	 * been consumed yet. Trace: with expression e held here and Equal next, the state beneath
	 * receives is3(e) and returns a new state, which then handles Equal; this entry itself is not
	 * handed on.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		State previous = getPrev();
		// The raw Expression cast drops the wildcard type argument before the node reaches is3.
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol)
			throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitLtEqual(symbol);
	}

	/**
	 * End is reduced the same way, so an input that stops right after an atomic expression still
	 * has it wrapped by is3 before the state beneath handles End.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitEnd(symbol);
	}

	/**
	 * The asc and desc tokens, like the nulls token and Comma below, also reduce first, so the
	 * expression before such a token is already wrapped by is3 when the state beneath sees it.
	 */
	@Override
	public State visitToken$$$(@Named("asc") Token symbol)
			throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitToken$$$(symbol);
	}

	@Override
	public State visitToken$$$$(@Named("desc") Token symbol)
			throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitToken$$$$(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol)
			throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitToken$$$$$(symbol);
	}

	@Override
	public State visitToken(@Named("nulls") Token symbol)
			throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitToken(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		State previous = getPrev();
		return previous.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitComma(symbol);
	}

	/**
	 * Dot is the one symbol shifted here: a new state holds the Dot with this entry as its
	 * predecessor, is3 is not called, and the atomic expression stays unreduced beneath the Dot.
	 */
	@Override
	public State visitDot(Dot symbol) {
		return new StateDot1(getFactory(), symbol, this);
	}

	/**
	 * Only this entry's own node is listed, as a one-element list; nodes of the states beneath are
	 * not included.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[] { getNode() });
	}

}
