/*
 * Acts as one state of a table-driven shift-reduce parser for order expressions, entered once a
 * right parenthesis has been shifted on top of an expression, a left parenthesis and a token. The
 * parse stack is a chain of StackState objects, each holding one node and a link to the state
 * beneath it, so this object is also the top frame of that stack. Each visit override performs the
 * same reduction. It walks three links down, passes the four stored nodes to the OrderRules method
 * is2, gives the result to the state below the token, and replays the same lookahead symbol on the
 * state that comes back.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

// Reduces "Token ( Expression )" to an atomic expression on any following symbol, then forwards that symbol.
public class StateRPar45 extends StackState<RPar,
		StackState<Expression<?>,
				StackState<LPar,
						StackState<Token,
								?
								extends
								State>>>> {
	/**
	 * The nested generic type of prev fixes the layout of the three frames below: Expression on
	 * top of LPar on top of Token. Because of that, the getPrev walks in the visit methods need no
	 * casts and are checked by the compiler, and this state can only be built on a stack with that
	 * exact shape.
	 */
	public StateRPar45(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		// StackState stores the factory, the node and the link, and the visit methods read them
		// back through getFactory, getNode and getPrev.
		super(factory, node, prev);
	}

	/**
	 * Reduction triggered by an Equal lookahead. The Equal is not consumed here: it only signals
	 * that the parenthesised construct is complete, and it is passed on unchanged once the
	 * reduction is done.
	 */
	@Override
	public State visitEqual(Equal node) throws UnexpectedInputException {
		// The frame directly below holds the Expression that sat between the two parentheses.
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		// One more step down reaches the frame holding the left parenthesis.
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		// The Token frame is the deepest of the four symbols that form the right-hand side being
		// reduced.
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		// This is the state that existed before the construct began, and it receives the reduced
		// result. Nothing keeps a reference to the four frames above it afterwards, so all four
		// are popped in one step.
		final State previousState = tokenState.getPrev();
		// Arguments go in stack order from bottom to top: token, left parenthesis, expression,
		// right parenthesis. For example, with token, '(', expression, ')' on the stack and '='
		// next, the four frames become one atomic-expression frame on previousState, and '=' is
		// then shifted or reduced by the state that visitAtomicExpressionOfAny returned.
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitEqual(node);
	}
	/**
	 * This is the same four-frame reduction as for Equal; only the final dispatch differs. An
	 * override added for a new symbol must call the matching visit method on the returned state,
	 * or the lookahead would reach the wrong handler.
	 */
	@Override
	public State visitExclEqual(ExclEqual node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		// The ExclEqual is forwarded after the reduction, so the parenthesised group becomes the
		// left operand seen by the next state.
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitExclEqual(node);
	}
	/**
	 * An Is lookahead also closes the group first, so the keyword applies to the whole reduced
	 * expression rather than to its inner part.
	 */
	@Override
	public State visitIs(Is node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitIs(node);
	}
	/**
	 * Not follows the same route: reduce the four frames first, then replay the symbol.
	 */
	@Override
	public State visitNot(Not node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitNot(node);
	}
	/**
	 * For In, the reduced group is complete before the next state sees the keyword.
	 */
	@Override
	public State visitIn(In node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitIn(node);
	}
	/**
	 * Tilda and the four comparison symbols below are handled identically, so after any of them
	 * the lookahead lands on the state produced by the goto.
	 */
	@Override
	public State visitTilda(Tilda node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitTilda(node);
	}
	/**
	 * Gt: same reduction, then the symbol is replayed through visitGt.
	 */
	@Override
	public State visitGt(Gt node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitGt(node);
	}
	@Override
	public State visitLt(Lt node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitLt(node);
	}
	/**
	 * GtEqual and LtEqual repeat the pattern, so the two-character comparisons follow the same
	 * path as the one-character ones.
	 */
	@Override
	public State visitGtEqual(GtEqual node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitGtEqual(node);
	}
	@Override
	public State visitLtEqual(LtEqual node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitLtEqual(node);
	}
	/**
	 * A second closing parenthesis reduces this inner group first. For example, in token ( token (
	 * expression ) ), the first reduction leaves an atomic expression under the outer '(', and the
	 * outer ')' is then replayed on the returned state.
	 */
	@Override
	public State visitRPar(RPar node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitRPar(node);
	}
	/**
	 * Or and And reduce before the operator is handled, so a parenthesised group can act as an
	 * operand of either.
	 */
	@Override
	public State visitOr(Or node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitOr(node);
	}
	@Override
	public State visitAnd(And node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitAnd(node);
	}
	/**
	 * Plus, Minus, Star and Sl all take this path. The returned state, not this one, decides what
	 * the operator does with the reduced expression.
	 */
	@Override
	public State visitPlus(Plus node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitPlus(node);
	}
	@Override
	public State visitMinus(Minus node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitMinus(node);
	}
	@Override
	public State visitStar(Star node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitStar(node);
	}
	@Override
	public State visitSl(Sl node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitSl(node);
	}
	@Override
	public State visitToken$$$$$(@Named("%") Token node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitToken$$$$$(node);
	}
	/**
	 * Dot is replayed through visitDot on the returned state after the reduction, just like every
	 * other symbol here.
	 */
	@Override
	public State visitDot(Dot node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitDot(node);
	}
	/**
	 * Comma also triggers the reduction. The comma is then handled by the returned state, which
	 * leaves the completed group behind it on the stack.
	 */
	@Override
	public State visitComma(Comma node) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		final State previousState = tokenState.getPrev();
		return previousState.visitAtomicExpressionOfAny(getFactory().is2(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode())).visitComma(node);
	}
	/**
	 * Reads the four nodes without reducing or changing any state. The list comes from
	 * Arrays.asList, so it has a fixed size: add or remove calls throw
	 * UnsupportedOperationException, while set writes through to the backing array only.
	 */
	public List<Object> stack() {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState = this.getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> lParState = stackState.getPrev();
		final StackState<Token, ? extends State> tokenState = lParState.getPrev();
		// The order is bottom to top and matches the argument order passed to is2 in the visit
		// methods.
		return Arrays.asList(tokenState.getNode(),lParState.getNode(),stackState.getNode(),this.getNode());
	}
}
