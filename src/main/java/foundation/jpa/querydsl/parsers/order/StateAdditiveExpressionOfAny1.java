/*
 * Parser state reached when an additive expression sits on top of the stack with the previous
 * state beneath it. Some next symbols can only follow a complete relational expression: End, asc,
 * desc, or, and, nulls and comma. On these it reduces the node via getFactory().is1 and gives the
 * result to the predecessor through visitRelationalExpressionOfAny. It then replays the same
 * symbol on the state that call returns. A comparison, is, not, in, tilde, plus or minus instead
 * shifts a new state that keeps this one as predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The node is the additive expression built so far; prev is the state it was pushed onto.
 */
public class StateAdditiveExpressionOfAny1 extends StackState<Expression<?>, State> {
	public StateAdditiveExpressionOfAny1(final OrderRules factory, final Expression<?> node, final State prev) {
		super(factory, node, prev);
	}
	/**
	 * The replay is needed because the lookahead has not been consumed yet. Example: with this
	 * state on top of State1 and desc next, is1 turns the node into a relational expression.
	 * State1 returns a new StateRelationalExpressionOfAny1, and desc is then offered to that
	 * state.
	 */
	public State visitEnd(final End symbol) throws UnexpectedInputException {
		final State state = getPrev();
		// The raw Expression cast drops the wildcard type of the stored node before it reaches
		// is1.
		return state.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitEnd(symbol);
	}
	public State visitToken$$$(@Named("asc") final Token symbol) throws UnexpectedInputException {
		final State state = getPrev();
		return state.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitToken$$$(symbol);
	}
	public State visitToken$$$$(@Named("desc") final Token symbol) throws UnexpectedInputException {
		final State state = getPrev();
		return state.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitToken$$$$(symbol);
	}
	public State visitOr(final Or symbol) throws UnexpectedInputException {
		final State state = getPrev();
		return state.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitOr(symbol);
	}
	public State visitAnd(final And symbol) throws UnexpectedInputException {
		final State state = getPrev();
		return state.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitAnd(symbol);
	}
	public State visitToken(@Named("nulls") final Token symbol) throws UnexpectedInputException {
		final State state = getPrev();
		return state.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitToken(symbol);
	}
	public State visitComma(final Comma symbol) throws UnexpectedInputException {
		final State state = getPrev();
		return state.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitComma(symbol);
	}
	/**
	 * Relational operators are shifted rather than reduced, so this state stays beneath the new
	 * one and its node remains available as the left operand.
	 */
	public State visitEqual(final Equal symbol) {
		return new StateEqual1(getFactory(), symbol, this);
	}
	public State visitExclEqual(final ExclEqual symbol) {
		return new StateExclEqual1(getFactory(), symbol, this);
	}
	public State visitIs(final Is symbol) {
		return new StateIs1(getFactory(), symbol, this);
	}
	public State visitNot(final Not symbol) {
		return new StateNot3(getFactory(), symbol, this);
	}
	public State visitIn(final In symbol) {
		return new StateIn1(getFactory(), symbol, this);
	}
	public State visitTilda(final Tilda symbol) {
		return new StateTilda1(getFactory(), symbol, this);
	}
	public State visitGt(final Gt symbol) {
		return new StateGt1(getFactory(), symbol, this);
	}
	public State visitLt(final Lt symbol) {
		return new StateLt1(getFactory(), symbol, this);
	}
	public State visitGtEqual(final GtEqual symbol) {
		return new StateGtEqual1(getFactory(), symbol, this);
	}
	public State visitLtEqual(final LtEqual symbol) {
		return new StateLtEqual1(getFactory(), symbol, this);
	}
	/**
	 * Plus and minus extend the additive expression itself, so they are also shifted with this
	 * state kept as predecessor.
	 */
	public State visitPlus(final Plus symbol) {
		return new StatePlus1(getFactory(), symbol, this);
	}
	public State visitMinus(final Minus symbol) {
		return new StateMinus3(getFactory(), symbol, this);
	}
	/**
	 * Reports the one symbol this state holds, the additive expression node.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[]{getNode()});
	}
}
