/*
 * Handles the parser state reached once a Token, an LPar, an Expression and an RPar have been
 * pushed, in that order, onto a stack of linked StackState frames. Every overridden visit method
 * does the same reduction. It walks back four frames through getPrev and passes the four stored
 * nodes to SelectRules.is1. It hands the built expression to the state found below them through
 * visitAtomicExpressionOfAny, then replays the lookahead symbol on the state that call returns.
 * The lookahead is never consumed here, so this state's only effect is to collapse the four frames
 * into one expression before parsing continues.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type encodes the stack shape, top first: this frame holds the RPar, its predecessor
 * the Expression, then the LPar, then the Token, with any State beneath. Lookahead types without
 * an override here fall to whatever handling is inherited from StackState or State.
 */
public class StateRPar23 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * Pushes the closing parenthesis on top of the Expression frame, whose own chain must already
	 * be LPar then Token; the parameter type enforces that shape at compile time. The factory is
	 * passed up so that getFactory can supply is1 when the reduction runs.
	 */
	public StateRPar23(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduces on '=' lookahead. prev1, prev2 and prev3 are the Expression, LPar and Token frames,
	 * and prev4 is the state that was current before the Token was pushed, which receives the
	 * result as a goto. The is1 arguments go bottom to top: Token, LPar, Expression, RPar. The
	 * returned state, not this one, then sees the Equal symbol, so another reduction or a shift
	 * may follow there.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitEqual(symbol);
	}

	/**
	 * Same four-frame reduction as visitEqual, after which the ExclEqual symbol goes to the state
	 * the goto yields.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitExclEqual(symbol);
	}

	/**
	 * Reduces first, so the built expression is already on the stack of the state below when Is is
	 * processed there.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitIs(symbol);
	}

	/**
	 * Same reduction, then Not is forwarded unchanged to the resulting state.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitNot(symbol);
	}

	/**
	 * Same reduction, then In is forwarded; any list or operand after In is parsed by the states
	 * that follow, not here.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitIn(symbol);
	}

	/**
	 * Same reduction, then Tilda is forwarded to the resulting state.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitTilda(symbol);
	}

	/**
	 * For each comparison lookahead (Gt, Lt, GtEqual, LtEqual) the frames are reduced first, so
	 * the comparison sees one finished expression rather than the four raw nodes.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitGt(symbol);
	}

	/**
	 * Same reduction as visitGt, forwarding Lt.
	 */
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitLt(symbol);
	}

	/**
	 * Same reduction as visitGt, forwarding GtEqual.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitGtEqual(symbol);
	}

	/**
	 * Same reduction as visitGt, forwarding LtEqual.
	 */
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitLtEqual(symbol);
	}

	/**
	 * A second RPar is handled the same way. The inner parenthesized form is reduced first, and
	 * the state below then decides what the new RPar closes, so a run of closing parentheses
	 * unwinds one level per reduction.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitRPar(symbol);
	}

	/**
	 * Reduction happens for Or just as for any other lookahead; how Or groups with neighbouring
	 * operators is settled by the states below, not here.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitOr(symbol);
	}

	/**
	 * Same reduction, then And is forwarded to the resulting state.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitAnd(symbol);
	}

	/**
	 * Same reduction, then Plus is forwarded to the resulting state.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitPlus(symbol);
	}

	/**
	 * Same reduction, then Minus is forwarded to the resulting state.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitMinus(symbol);
	}

	/**
	 * Same reduction, then Star is forwarded to the resulting state.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitStar(symbol);
	}

	/**
	 * Same reduction, then Sl is forwarded to the resulting state.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitToken$(symbol);
	}

	/**
	 * Even with a following Dot the four frames are reduced first, so Dot is processed only after
	 * the built expression has been handed to the state below.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		State prev4 = prev3.getPrev();
		return prev4.visitAtomicExpressionOfAny(
			getFactory().is1(prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())
		).visitDot(symbol);
	}

	/**
	 * Returns the four nodes this state owns, bottom-to-top, Token first and RPar last. The list
	 * is fixed-size since it comes from Arrays.asList.
	 */
	public List<Object> stack() {
		// Walks the same three getPrev links as the visit methods but stops before prev4, because
		// the frame below the Token is not part of this reduction and is not reported.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> prev2 = prev1.getPrev();
		StackState<Token, ? extends State> prev3 = prev2.getPrev();
		return Arrays.asList(
			prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode()
		);
	}
}
