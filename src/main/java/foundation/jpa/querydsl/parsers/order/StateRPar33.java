/*
 * An LR parser state for the order grammar, reached with a right parenthesis on top of a stack of
 * Token, left parenthesis and expression. Every lookahead handled here triggers one reduction: the
 * four stacked nodes go to the factory's is1, the result is handed to the state beneath them
 * through visitAtomicExpressionOfAny, and the lookahead is then re-dispatched, unconsumed, to the
 * state that call returns. Lookaheads not overridden fall to the handlers inherited from
 * StackState.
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
 * The nested generics spell out the stack shape, bottom to top: an earlier State, a Token, an
 * LPar, an Expression<?> and this RPar. Each handler reaches every node through typed getPrev
 * calls with no casts.
 */
public class StateRPar33 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * prev must be the Expression entry resting on LPar and Token, as its type demands. node is
	 * the shifted RPar, and factory is the OrderRules whose is1 builds every reduction below.
	 */
	public StateRPar33(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Even at end of input the reduction runs first, so the state below sees the finished atomic
	 * expression before it decides whether input may stop here.
	 */
	@Override
	public State visitEnd(End token) throws UnexpectedInputException {
		// Popping means following links: _prev1 holds the Expression, _prev2 the LPar, _prev3 the
		// Token, and _prev4 is the state left once all four entries are gone.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		// For a stack of Token t, '(', expression e and ')', is1(t, '(', e, ')') is built and
		// _prev4 takes it as its goto. The returned state then gets the same End; calling visitEnd
		// on _prev4 directly would lose the reduced value.
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitEnd(token);
	}

	/**
	 * The lookahead named asc is not consumed here: the parenthesised item is reduced first and
	 * asc is forwarded to the goto state.
	 */
	@Override
	public State visitToken$$$(@Named("asc") Token token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitToken$$$(token);
	}

	/**
	 * The lookahead named desc is handled the same way.
	 */
	@Override
	public State visitToken$$$$(@Named("desc") Token token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitToken$$$$(token);
	}

	/**
	 * An Or also forces the reduction, so the group is a single value before Or is read.
	 */
	@Override
	public State visitOr(Or token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitOr(token);
	}

	@Override
	public State visitAnd(And token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitAnd(token);
	}

	/**
	 * The lookahead named nulls is reduced past and forwarded unchanged.
	 */
	@Override
	public State visitToken(@Named("nulls") Token token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitToken(token);
	}

	/**
	 * A Comma closes the item in the same three steps: reduce, goto, forward.
	 */
	@Override
	public State visitComma(Comma token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitComma(token);
	}

	/**
	 * Plus, Minus, Star, Sl and the token named % all reduce identically here.
	 */
	@Override
	public State visitPlus(Plus token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitPlus(token);
	}

	@Override
	public State visitMinus(Minus token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitMinus(token);
	}

	@Override
	public State visitStar(Star token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitStar(token);
	}

	@Override
	public State visitSl(Sl token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitSl(token);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitToken$$$$$(token);
	}

	/**
	 * A Dot is also deferred until after the reduction, so it follows the finished atomic
	 * expression on the stack rather than the inner Expression.
	 */
	@Override
	public State visitDot(Dot token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is1(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitDot(token);
	}

	/**
	 * Lists the four owned entries bottom to top (Token, LPar, Expression, RPar) without reducing
	 * or changing the stack.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		// Arrays.asList returns a fixed-size list, so callers cannot add to or remove from the
		// result.
		return Arrays.asList(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode());
	}

}
