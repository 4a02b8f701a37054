/*
 * A shift-reduce parser state whose top three frames are a left Expression, an Sl symbol and this
 * right Expression. On each overridden lookahead it reduces those frames into one by passing left,
 * Sl and right to the factory's is method. The result goes to the state beneath the left operand
 * via visitMultiplicativeExpressionOfAny, and the lookahead is replayed on the returned state.
 * This state therefore never consumes input itself. Unlike StateUnaryExpressionOfAny217, it
 * reduces on End, Comma and the "as" token but not on Else or When.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * The generic signature pins the middle frame to Sl rather than a general Token. The Sl object
 * itself is what is passed as the middle argument of every reduction.
 */
public
class StateUnaryExpressionOfAny22 extends
	StackState<Expression<?>,
		StackState<Sl, StackState<Expression<?>, ? extends State>>> {
	/**
	 * The node becomes the top frame, and prev must already carry the Sl symbol above the left
	 * operand. The factory passes to the superclass and is read back by getFactory() in each
	 * reduction.
	 */
	public StateUnaryExpressionOfAny22(SelectRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual (Equal symbol) throws UnexpectedInputException {
		// This is the Sl frame just under this node, and its getNode() is the Sl symbol.
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// prev1 is the state that existed before the left operand was pushed. It receives the
		// reduced value as a goto.
		State prev1 = prev2.getPrev();
		// Trace: with frames [S, left, sl, right] and lookahead Equal, is(left, sl, right) yields
		// r. S.visitMultiplicativeExpressionOfAny(r) returns T, and T.visitEqual(symbol)
		// continues. The Equal survives because it is replayed on T and not dropped.
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual (ExclEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs (Is symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		// Is is not shifted in this state. It only reaches the state produced after the three
		// frames collapse.
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot (Not symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn (In symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda (Tilda symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt (Gt symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt (Lt symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual (GtEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual (LtEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitEnd (End symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		// At end of input the reduction still runs. Replaying End on the new state lets the states
		// below finish their own reductions in turn.
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitEnd(symbol);
	}

	@Override
	public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		// The "as" token uses the @Named("as") visitToken overload. It is replayed through the
		// same overload, so the next state's "as" handler is the one invoked.
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitToken(symbol);
	}

	@Override
	public State visitOr (Or symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd (And symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus (Plus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		// A Plus lookahead triggers the reduction before Plus is offered anywhere. This makes
		// left, Sl and right bind together ahead of any additive operator.
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus (Minus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar (Star symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl (Sl symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		// Another Sl lookahead also reduces first, so repeated Sl chains group left. In a Sl b Sl
		// c, the triple (a, Sl, b) is built before the second Sl is replayed.
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		// The "%" token follows the visitToken$ overload on both sides of the goto.
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitToken$(symbol);
	}

	@Override
	public State visitComma (Comma symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		// A Comma lookahead completes this triple into a single value before the Comma is handled
		// below.
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitComma(symbol);
	}

	/**
	 * Returns the covered frames bottom first: left operand, Sl symbol, then this node.
	 */
	public List<Object> stack () {
		StackState<Sl, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// The list holds left operand, Sl symbol and this node, in that order. It is built with
		// Arrays.asList, so its size is fixed at three.
		return Arrays.asList(prev2.getNode(), prev.getNode(), getNode());
	}
}
