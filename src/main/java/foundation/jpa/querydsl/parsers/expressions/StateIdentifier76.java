/*
 * Parser state reached after an expression, a dot and an identifier have been pushed, in that
 * order from the bottom. For every lookahead overridden here except an opening parenthesis it
 * reduces. It reads the three nodes through the prev chain and builds one expression with the
 * factory's is method. It hands that result to the state beneath via visitAtomicExpressionOfAny,
 * then re-sends the same lookahead to the state returned. An opening parenthesis is shifted
 * instead, pushing a StateLPar167 on top of this state, and lookaheads with no override here go to
 * the inherited handlers.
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
import foundation.rpg.common.symbols.Identifier;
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
 * The generic nesting fixes the stack shape the reductions rely on: this node is the identifier,
 * one level down is the dot, two levels down is the expression, and below that is any State.
 */
public class StateIdentifier76 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
	/**
	 * The identifier becomes this state's node, and prev must already hold the dot sitting on the
	 * expression.
	 */
	public StateIdentifier76(SelectRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Walks down two levels: prev holds the dot and prev1 holds the expression.
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		// basePrev is the state left exposed once the three entries are popped; its
		// visitAtomicExpressionOfAny picks the state that follows the new expression.
		State basePrev = prev1.getPrev();
		// The reduction does not consume the lookahead, so it is passed on to the state returned.
		// For stack [e, '.', x] and '=', the factory gets is(e, '.', x), basePrev receives that
		// result, and the new state then sees '='.
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitTilda(symbol);
	}

	/**
	 * Comparison lookaheads, here and in the next three methods, all reduce first, so the left
	 * operand is the complete is result rather than the bare identifier.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * Shift rather than reduce: the parenthesis is pushed with this state as its prev, so
	 * expression, dot and identifier all stay on the stack beneath it.
	 */
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar167(getFactory(), symbol, this);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		// A closing parenthesis also triggers the reduction first, so the identifier is folded
		// into an expression before the parenthesis reaches any lower state.
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		// Or and And reduce as well, and the state returned by basePrev decides what happens with
		// the operator.
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Arithmetic symbols follow the same reduce-then-resend pattern, so the operator is only seen
	 * after is(e, '.', x) exists.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitToken$(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		State basePrev = prev1.getPrev();
		// Reducing before the dot is handled means that in a chain e.a.b, is(e, '.', a) is built
		// first and the second dot then arrives at the state that follows that result.
		return basePrev.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * Returns the nodes this state owns, from bottom to top, for diagnostics.
	 */
	public List<Object> stack() {
		// Reads the nodes through the same two-level walk as the reductions, without changing any
		// state.
		StackState<Dot, StackState<Expression<?>, ? extends State>> prev = getPrev();
		StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
		return Arrays.asList(prev1.getNode(), prev.getNode(), getNode());
	}

}
