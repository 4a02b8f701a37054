/*
 * A parser state in which a right parenthesis sits above an expression, a left parenthesis and a
 * Token. Any lookahead it handles reduces those four nodes with the factory's is2. The value is
 * pushed onto the state below through visitAtomicExpressionOfAny, and the same lookahead is then
 * sent on to the returned state. Apart from calling is2 instead of is1, its stack shape and
 * handlers match StateRPar33, so the two states stay distinct only by which rule method builds the
 * value.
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
 * Type parameters fix the expected entries from top down: this RPar, then Expression<?>, LPar and
 * Token, above any State. Every getPrev chain below relies on that order.
 */
public class StateRPar34 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * The caller must pass a prev whose own prev chain holds the LPar and Token. The factory
	 * supplied here is what every handler later calls is2 on.
	 */
	public StateRPar34(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * End of input does not skip the reduction. The goto state must see the built value before End
	 * is offered to it.
	 */
	@Override
	public State visitEnd(End token) throws UnexpectedInputException {
		// Three steps down reach the Token entry, and its prev (_prev4) is the state that existed
		// before the Token was shifted.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		// With stack [t, '(', e, ')'], is2(t, '(', e, ')') becomes a single node. _prev4's
		// visitAtomicExpressionOfAny returns the goto state, which then handles End. The reduction
		// must come first, because the lookahead is only valid after the four entries are
		// replaced.
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitEnd(token);
	}

	/**
	 * The lookahead named asc triggers the same reduction and is forwarded untouched.
	 */
	@Override
	public State visitToken$$$(@Named("asc") Token token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitToken$$$(token);
	}

	/**
	 * The lookahead named desc is handled identically.
	 */
	@Override
	public State visitToken$$$$(@Named("desc") Token token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitToken$$$$(token);
	}

	/**
	 * With Or as lookahead, the closed group is reduced before Or reaches any state.
	 */
	@Override
	public State visitOr(Or token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitOr(token);
	}

	/**
	 * And follows the same reduce-then-forward path.
	 */
	@Override
	public State visitAnd(And token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitAnd(token);
	}

	/**
	 * The token named nulls also ends the group and is passed on.
	 */
	@Override
	public State visitToken(@Named("nulls") Token token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitToken(token);
	}

	/**
	 * A Comma after ')' reduces the group, then goes to the goto state.
	 */
	@Override
	public State visitComma(Comma token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitComma(token);
	}

	/**
	 * Each arithmetic-looking token (Plus, Minus, Star, Sl, %) repeats the identical reduce, goto
	 * and forward sequence.
	 */
	@Override
	public State visitPlus(Plus token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitPlus(token);
	}

	@Override
	public State visitMinus(Minus token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitMinus(token);
	}

	@Override
	public State visitStar(Star token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitStar(token);
	}

	@Override
	public State visitSl(Sl token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitSl(token);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitToken$$$$$(token);
	}

	/**
	 * A Dot, too, waits until the four nodes are replaced by the is2 result.
	 */
	@Override
	public State visitDot(Dot token) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		State _prev4 = _prev3.getPrev();
		return _prev4.
			visitAtomicExpressionOfAny(getFactory().is2(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode())).
			visitDot(token);
	}

	/**
	 * Exposes the entries this state would reduce, ordered from the Token up to the RPar; nothing
	 * is popped.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _prev1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _prev2 = _prev1.getPrev();
		StackState<Token, ? extends State> _prev3 = _prev2.getPrev();
		// The list is fixed-size, as Arrays.asList always returns.
		return Arrays.asList(_prev3.getNode(), _prev2.getNode(), _prev1.getNode(), getNode());
	}

}
