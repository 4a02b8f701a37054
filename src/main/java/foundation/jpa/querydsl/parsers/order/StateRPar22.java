/*
 * Implements one state of a table-driven shift-reduce parser in which each parser state is a
 * linked stack frame holding a grammar node and a reference to the frame below it. The frame chain
 * this state sits on top of is, from the bottom up, a Token, a left parenthesis, an Expression and
 * this right parenthesis. When one of the listed lookahead symbols arrives, the handler pops those
 * four frames and hands them to the OrderRules factory to build one node. It gives that node to
 * the state found under the Token as an atomic expression, then replays the same lookahead on the
 * state that call returns. No symbol is consumed here, and no frame is pushed.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

// On any of the accepted lookahead symbols, reduces "Token ( Expression )" to an atomic expression
// and passes the symbol on to the resulting state.
public class StateRPar22 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * The generic type of prev fixes the shape of the frames below at compile time, so each
	 * handler can walk exactly three getPrev() links without casts or runtime checks; the caller
	 * must push frames in Token, LPar, Expression order before this RPar is shifted.
	 */
	public StateRPar22(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Each handler reads the frames top-down: getPrev() gives the Expression frame, its getPrev()
	 * the LPar frame, that one's getPrev() the Token frame, and one more link the state under the
	 * whole phrase. Nodes go to getFactory().is in source order (Token, LPar, Expression, RPar),
	 * not in the order the frames were reached. The state under the Token is the goto target, and
	 * visitAtomicExpressionOfAny returns the state after the new atomic expression. The original
	 * Equal is then sent to that state, so the lookahead is read only once; any
	 * UnexpectedInputException it throws propagates unchanged.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitEqual(symbol);}

	/**
	 * Same reduce-then-replay step as visitEqual; only the symbol sent to the returned state
	 * differs, here ExclEqual.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitExclEqual(symbol);}

	/**
	 * Reduces the parenthesised phrase first, so the following Is applies to the whole reduced
	 * atomic expression rather than to the bare closing parenthesis.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitIs(symbol);}

	/**
	 * Not can only follow a complete operand here, so the four frames are reduced before Not is
	 * replayed on the goto state.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitNot(symbol);}

	/**
	 * The reduction happens before In is seen by anything else, so the state that handles In
	 * always gets the new atomic expression on top of its stack.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitIn(symbol);}

	/**
	 * Tilda is passed on untouched after the reduction; whether it is accepted is decided entirely
	 * by the state returned from visitAtomicExpressionOfAny.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitTilda(symbol);}

	/**
	 * For a stack of Token, LPar, Expression, RPar with Gt as lookahead, those four frames
	 * collapse into one atomic expression above the state that was under the Token. Gt is then
	 * replayed on the state that results.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitGt(symbol);}

	/**
	 * Same four-frame reduction as visitGt; the comparison symbol Lt is forwarded afterwards.
	 */
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitLt(symbol);}

	/**
	 * GtEqual arrives as one symbol object, so it is replayed as a single lookahead after the
	 * reduction.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitGtEqual(symbol);}

	/**
	 * Mirrors visitGtEqual for LtEqual; the reduced atomic expression becomes the left operand
	 * seen by the next state.
	 */
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitLtEqual(symbol);}

	/**
	 * A second RPar right after this one, as in nested parentheses, first closes the inner phrase
	 * here. The outer state then receives the same RPar and can close its own level, so each RPar
	 * closes exactly one phrase per reduction.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitRPar(symbol);}

	/**
	 * Or ends the operand, so the reduction must complete before the returned state decides how
	 * the Or is grouped.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitOr(symbol);}

	/**
	 * Same as visitOr for And; precedence between the two is left to the states reached after the
	 * reduction.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitAnd(symbol);}

	/**
	 * Plus is replayed after the reduction, so the sum's left operand is the whole parenthesised
	 * phrase as one atomic expression.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitPlus(symbol);}

	/**
	 * Minus follows the same path as Plus: reduce the four frames, then replay on the goto state.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitMinus(symbol);}

	/**
	 * Star is forwarded after the reduction, so the state reached from the atomic expression makes
	 * any choice between Star and other operators.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitStar(symbol);}

	/**
	 * Sl is handled exactly like the other binary-operator lookaheads: reduce, then replay.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitSl(symbol);}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitToken$$$$$(symbol);}

	/**
	 * A Dot after the closing parenthesis is replayed on the state reached from the atomic
	 * expression, so that state decides whether anything may follow the reduced expression.
	 * Lookaheads other than the nineteen handled in this class go to the inherited handling.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return prev.visitAtomicExpressionOfAny(getFactory().is(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode())).visitDot(symbol);}

	/**
	 * Walks the same three links as the handlers but only reads the frames. It returns the four
	 * nodes bottom-up (Token, LPar, Expression, RPar), which matches the argument order given to
	 * getFactory().is. Nothing is reduced and the stack is left unchanged, so the method can be
	 * called at any time, for example to inspect the parse stack.
	 */
	public List<Object> stack(){StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> expressionState = getPrev();StackState<LPar, StackState<Token, ? extends State>> lParState = expressionState.getPrev();StackState<Token, ? extends State> tokenState = lParState.getPrev();State prev = tokenState.getPrev();return Arrays.asList(tokenState.getNode(), lParState.getNode(), expressionState.getNode(), getNode());}
}
