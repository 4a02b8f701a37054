/*
 * Completes a prefix Minus: the top two stack entries, a Minus token under an expression, are
 * combined into a single unary expression as soon as any of eighteen lookahead symbols appears.
 * These cover comparisons, Is, Not, In, Tilda, RPar, the logical and arithmetic operators and the
 * %-named Token. Each visit method steps down once through getPrev, calls getFactory().is with the
 * Minus and the operand, gives the result to the state below the Minus via
 * visitUnaryExpressionOfAny, and replays the lookahead there. stack() returns the same two nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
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
 * Only two links are typed here, unlike the three-entry multiplicative states: the expression on
 * top and the Minus entry directly below it.
 */
public class StateUnaryExpressionOfAny25 extends StackState<Expression<?>, StackState<Minus,? extends State>> {

	/**
	 * node is the operand, and prev must be the Minus entry, because every reduction below passes
	 * its token as the first argument to is.
	 */
	public StateUnaryExpressionOfAny25(OrderRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		// The goto must run before the lookahead is replayed: the state that handles Equal is the
		// one returned for the new unary node, not this one, which is discarded along with the
		// Minus entry. Example: [m, e] with Equal next yields u = is(m, e);
		// prev.visitUnaryExpressionOfAny(u) returns U, and U.visitEqual(symbol) continues.
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		// A Not lookahead also ends the negation, so the operand never extends past it.
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		// A closing parenthesis reduces the negation first, so the unary node is complete before
		// RPar is handled by the returned state.
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		// A Minus right after the operand does not stack onto this one: the current negation
		// reduces first, and the new Minus is replayed on the state after the goto.
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		// Because Star also triggers the reduction, the negation closes over e alone before Star
		// is seen, so the unary node, not e, becomes the left neighbour of Star.
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Minus,? extends State> tshift = getPrev();
		State prev = tshift.getPrev();
		// The %-named Token is replayed unchanged after the goto, like every other lookahead here.
		return prev.visitUnaryExpressionOfAny(getFactory().is(tshift.getNode(),getNode())).visitToken$$$$$(symbol);
	}

	public List<Object> stack() {
		StackState<Minus,? extends State> tshift = getPrev();
		// Two nodes, the Minus token then the operand, in stack order; nothing is popped.
		return Arrays.asList(tshift.getNode(),getNode());
	}

}
