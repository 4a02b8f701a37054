/*
 * Reduces the top three stack entries (an expression, an Sl token and another expression) into one
 * multiplicative expression when any of nine lookahead symbols arrives. Each visit method walks
 * down through getPrev twice and passes the three nodes in stack order to getFactory().is. It
 * hands the result to the state beneath via visitMultiplicativeExpressionOfAny, then replays the
 * same lookahead on whichever state that call returns. The lookahead is never consumed here, so
 * further reductions can follow on it. stack() exposes the same three nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateUnaryExpressionOfAny248 extends StackState<Expression<?>, StackState<Sl,StackState<Expression<?>,? extends State>>> {

	/**
	 * node is the right operand, and prev must already be the Sl entry sitting on the left
	 * operand, since every visit method reads exactly that chain.
	 */
	public StateUnaryExpressionOfAny248(OrderRules factory, Expression<?> node,
			StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// The stack is unwound two links down; the shape is fixed by the class's type arguments.
		StackState<Sl,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		// Order matters: the combined node goes through the goto before the lookahead is replayed,
		// and the replay targets the returned state, because this state and its two predecessors
		// are dropped. Example: entries [x, s, y] with Else next give m = is(x, s, y);
		// prev.visitMultiplicativeExpressionOfAny(m) returns some state T, and T.visitElse(symbol)
		// carries on.
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Sl,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		// When triggers the identical reduction; only the final replay differs, so the state
		// reached after the goto decides what to do with When.
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Sl,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Sl,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Sl,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Sl,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Sl,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		// A following Star also reduces first, so for x, s, y then Star the pending triple becomes
		// one node before Star is seen, folding left to right.
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Sl,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Sl,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		State prev = pshift.getPrev();
		// The token named % is replayed as the same Token object on the state the goto returns.
		return prev.visitMultiplicativeExpressionOfAny(getFactory().is(pshift.getNode(),tshift.getNode(),getNode())).visitToken$$$$$(symbol);
	}

	public List<Object> stack() {
		StackState<Sl,StackState<Expression<?>,? extends State>> tshift = getPrev();
		StackState<Expression<?>, ? extends State> pshift = tshift.getPrev();
		// Lists the nodes bottom to top (left operand, Sl entry, right operand) without popping
		// anything; Arrays.asList gives a fixed-size list.
		return Arrays.asList(pshift.getNode(),tshift.getNode(),getNode());
	}

}
