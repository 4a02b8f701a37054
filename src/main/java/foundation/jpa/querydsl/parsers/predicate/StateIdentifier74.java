/*
 * Handles the point in a predicate parse where an Expression, a Dot and an Identifier are on top
 * of the stack, as in a dotted path such as `a.b`. For each lookahead that may follow such a path,
 * the three symbols are reduced. QueryRules.is combines them, the result goes to the state below
 * the Expression, and the lookahead, which is not consumed, is replayed on the state that comes
 * back. A left parenthesis is shifted instead, which leaves the three symbols on the stack. The
 * stack is a chain of StackState objects linked through getPrev, each holding one symbol, and
 * stack() reads that chain back.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The nested type parameters record the stack shape this state assumes: an Identifier on top, a
 * Dot under it, an Expression under that, and any State beneath. The getPrev walks below rely on
 * that shape to reach each node without casts.
 */
public class StateIdentifier74 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
	/**
	 * Pushes the identifier onto the stack. prev is the state holding the Dot, and through it the
	 * Expression.
	 */
	public StateIdentifier74(final QueryRules factory, final Identifier node, final StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}
	/**
	 * Reduces on '='. Two getPrev steps reach the Dot and the Expression, QueryRules.is combines
	 * the three nodes, and the state that lay below the Expression receives the result. For `a.b =
	 * 1`, the nodes a, the dot and b become one value, the state under a moves past that value,
	 * and the returned state then receives the '='.
	 */
	@Override public State visitEqual(final Equal symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		// previous is the state that was current before the Expression was pushed. It decides
		// where the reduced value goes, so this reduction does not need to know which state
		// shifted the Expression.
		final State previous = expressionState.getPrev();
		// The lookahead was not consumed, so it must be replayed with visitEqual on the returned
		// state. Without that call, the '=' would be lost from the input.
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitEqual(symbol);
	}
	/**
	 * '!=' takes the same reduce-then-replay route, so in `a.b != c` the left operand is the whole
	 * reduced path, not only b.
	 */
	@Override public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitExclEqual(symbol);
	}
	/**
	 * Reducing before Is lets a dotted path stand complete on the left of the Is symbol.
	 */
	@Override public State visitIs(final Is symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitIs(symbol);
	}
	/**
	 * The Not is replayed only after the reduction, so in a sequence of path, Not and In the path
	 * is already one Expression when the Not is shifted.
	 */
	@Override public State visitNot(final Not symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitNot(symbol);
	}
	/**
	 * After the reduction the In is replayed. This yields a stack with the reduced value directly
	 * under the In, which is the shape the StateIn classes in this package expect.
	 */
	@Override public State visitIn(final In symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitIn(symbol);
	}
	/**
	 * Tilda gets no shift here, like the comparison symbols: the path is always closed before it.
	 */
	@Override public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitTilda(symbol);
	}
	/**
	 * Gt, Lt, GtEqual and LtEqual each repeat the same three-step walk. They differ only in the
	 * visit method used to replay the lookahead.
	 */
	@Override public State visitGt(final Gt symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitGt(symbol);
	}
	@Override public State visitLt(final Lt symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitLt(symbol);
	}
	@Override public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitGtEqual(symbol);
	}
	@Override public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitLtEqual(symbol);
	}
	/**
	 * A right parenthesis reduces the path first, so in `(a.b)` the enclosing parenthesis state
	 * sees the reduced value rather than the bare identifier.
	 */
	@Override public State visitRPar(final RPar symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitRPar(symbol);
	}
	/**
	 * Or and And close the path before the operator is handled, so `a.b or c` keeps a.b together
	 * as one operand.
	 */
	@Override public State visitOr(final Or symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitOr(symbol);
	}
	@Override public State visitAnd(final And symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitAnd(symbol);
	}
	/**
	 * Plus, Minus, Star and Sl reduce first as well, so an operator written after a path applies
	 * to the full path value.
	 */
	@Override public State visitPlus(final Plus symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitPlus(symbol);
	}
	@Override public State visitMinus(final Minus symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitMinus(symbol);
	}
	@Override public State visitStar(final Star symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitStar(symbol);
	}
	@Override public State visitSl(final Sl symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitSl(symbol);
	}
	/**
	 * The token named "%" follows the same route as the other operators.
	 */
	@Override public State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitToken(symbol);
	}
	/**
	 * A further Dot reduces the current pair before it is replayed, so `a.b.c` is built left to
	 * right. a.b is combined first and then becomes the Expression under the next Dot and c.
	 */
	@Override public State visitDot(final Dot symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitDot(symbol);
	}
	/**
	 * LPar is the one symbol shifted rather than reduced. A new StateLPar166 is pushed with this
	 * state as its prev, so the Expression, Dot and Identifier stay beneath the parenthesis for a
	 * later reduction.
	 */
	@Override public State visitLPar(final LPar symbol) {
		return new StateLPar166(getFactory(), symbol, this);
	}
	/**
	 * Returns the symbols this state holds, bottom to top, in the order the reductions pass them
	 * to the factory.
	 */
	public List<Object> stack() {
		// Walks down two links to reach the Dot and Expression states, matching the class's type
		// parameters. The resulting list always has exactly three entries.
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		return Arrays.asList(expressionState.getNode(), dotState.getNode(), this.getNode());
	}
}
