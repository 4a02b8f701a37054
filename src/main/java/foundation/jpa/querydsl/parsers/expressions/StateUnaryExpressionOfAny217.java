/*
 * A shift-reduce parser state whose top three frames are a left Expression, a Token and this right
 * Expression. It reduces those three frames into one whenever one of the overridden lookaheads
 * arrives. Each override walks down two frames through typed getPrev links and passes left, token
 * and right to the factory's is method. The result goes to the state beneath the left operand
 * through visitMultiplicativeExpressionOfAny. The same lookahead is then replayed on the state
 * that call returns, so this state never consumes input. stack() reads the same three frames
 * without changing anything.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic parameters fix the frame layout: this node on top, a Token frame below it,
 * and an Expression frame below that. Because of this, the getPrev calls in every method return
 * exactly typed frames and need no casts.
 */
public
class StateUnaryExpressionOfAny217 extends
	StackState<Expression<?>,
		StackState<Token, StackState<Expression<?>, ? extends State>>> {
	/**
	 * The node becomes the top frame, and prev must already hold the token and the left operand.
	 * The factory is handed to the superclass and read back through getFactory() whenever a
	 * reduction is built.
	 */
	public StateUnaryExpressionOfAny217(SelectRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual (Equal symbol) throws UnexpectedInputException {
		// This is the Token frame directly beneath this node, typed by the class's generic
		// signature.
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// prev1 is the state that was current before the left operand was pushed. After the
		// reduction it becomes the current state again, with the three frames gone.
		State prev1 = prev2.getPrev();
		// Trace: with frames [S, left, tok, right] and lookahead Equal, is(left, tok, right)
		// builds r. S.visitMultiplicativeExpressionOfAny(r) returns a state T, and
		// T.visitEqual(symbol) decides what to do with the Equal. Three frames are replaced by
		// one, and the Equal is never lost.
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual (ExclEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitExclEqual(symbol);
	}

	/**
	 * An Is lookahead is not shifted here. The reduction runs first, and only the state returned
	 * by the goto sees Is.
	 */
	@Override
	public State visitIs (Is symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot (Not symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn (In symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda (Tilda symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt (Gt symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt (Lt symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual (GtEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual (LtEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * Else and When are reducing lookaheads in this state. End, Comma and the "as" token are not
	 * overridden, so those lookaheads get the inherited handling instead.
	 */
	@Override
	public State visitElse (Else symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen (When symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr (Or symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd (And symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * An additive lookahead also forces the reduction first. The left, token and right nodes are
	 * therefore combined before Plus reaches any state below.
	 */
	@Override
	public State visitPlus (Plus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus (Minus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitMinus(symbol);
	}

	/**
	 * Reducing even on Star makes chains group to the left. In left tok b Star c, the triple
	 * (left, tok, b) is built before Star is replayed, so c joins the already-built value.
	 */
	@Override
	public State visitStar (Star symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl (Sl symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		State prev1 = prev2.getPrev();
		return prev1.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitToken$(symbol);
	}

	/**
	 * Returns the three frames this state covers, bottom first: left operand, token, then this
	 * node.
	 */
	public List<Object> stack () {
		StackState<Token, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev2 = prev.getPrev();
		// The three nodes are listed bottom first. Arrays.asList gives a fixed-size list, so
		// callers cannot add or remove entries.
		return Arrays.asList(prev2.getNode(), prev.getNode(), getNode());
	}
}
