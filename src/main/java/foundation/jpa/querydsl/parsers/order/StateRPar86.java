/*
 * Handles the parser state reached when a closing parenthesis completes the stack sequence
 * Identifier, LPar, list of expressions, RPar, with RPar on top. Every overridden visit method
 * performs the same reduction. It walks three getPrev links to reach those four entries and the
 * state beneath them, and builds one Expression from their nodes with the OrderRules factory's is
 * method. It feeds that Expression to the lower state through visitAtomicExpressionOfAny, then
 * replays the current lookahead token on the state returned. The overridden methods differ only in
 * which token they replay, so they name the lookaheads that trigger the reduction here; stack
 * reports the four nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * Type arguments spell out the stack from the top down: RPar, a List of Expressions, LPar,
 * Identifier, then any State. This lets each visit method reach every level with typed getPrev
 * calls and no casts.
 */
public class StateRPar86 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

	/**
	 * The prev chain has to be List, then LPar, then Identifier, from top downward.
	 */
	public StateRPar86(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * An Equal after the closing parenthesis means the parenthesised form is complete, so it is
	 * reduced before the Equal is read.
	 */
	@Override
	public State visitEqual(Equal node) throws UnexpectedInputException {
		// prev$$$1 holds the argument list, prev$$$2 the LPar and prev$$$3 the Identifier; each
		// getPrev goes one entry deeper.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		// prev$$$4 is the state that was current before the Identifier was pushed, so it is the
		// one that must accept the reduced atom.
		State prev$$$4 = prev$$$3.getPrev();
		// Nodes go to is bottom first: for input f(x) that is the Identifier f, the LPar, a list
		// holding x, and the RPar, and the four are combined into a single Expression.
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		// The reduction happens before Equal is consumed, and visitEqual is then called on the
		// state that visitAtomicExpressionOfAny returns. The token is therefore processed with the
		// atom on the stack in place of the four symbols that formed it.
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitEqual(node);
	}

	/**
	 * ExclEqual triggers the same reduction; only the replayed token changes.
	 */
	@Override
	public State visitExclEqual(ExclEqual node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitExclEqual(node);
	}

	/**
	 * Is after the parenthesis also closes the form, so the atom is reduced first and Is is
	 * replayed on the state beyond it.
	 */
	@Override
	public State visitIs(Is node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitIs(node);
	}

	/**
	 * Not is an accepted lookahead here, so the form is reduced and Not is passed on, as with the
	 * other operators.
	 */
	@Override
	public State visitNot(Not node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitNot(node);
	}

	/**
	 * In follows the same path: the four entries are reduced to one Expression, then In is
	 * replayed.
	 */
	@Override
	public State visitIn(In node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitIn(node);
	}

	/**
	 * Tilda likewise forces the reduction before it is handed to the next state.
	 */
	@Override
	public State visitTilda(Tilda node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitTilda(node);
	}

	/**
	 * Gt, Lt, GtEqual and LtEqual each repeat the Equal path with their own token.
	 */
	@Override
	public State visitGt(Gt node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitGt(node);
	}

	@Override
	public State visitLt(Lt node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		// A new Expression is built by is on every call; nothing is kept between visit methods.
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitLt(node);
	}

	@Override
	public State visitGtEqual(GtEqual node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		// GtEqual is replayed only after prev$$$4 has taken the atom.
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitGtEqual(node);
	}

	@Override
	public State visitLtEqual(LtEqual node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		// LtEqual is replayed the same way, on the state returned after the atom is pushed.
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitLtEqual(node);
	}

	/**
	 * Else, When, Or and And also end the atom. After the reduction, the state returned by
	 * visitAtomicExpressionOfAny handles Else, so any further steps are that state's concern.
	 */
	@Override
	public State visitElse(Else node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitElse(node);
	}

	/**
	 * When is replayed the same way; its When type comes from the querydsl parsers package rather
	 * than the common symbols.
	 */
	@Override
	public State visitWhen(When node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitWhen(node);
	}

	/**
	 * Or ends the atom and is forwarded after the reduction.
	 */
	@Override
	public State visitOr(Or node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitOr(node);
	}

	/**
	 * And ends the atom and is forwarded after the reduction.
	 */
	@Override
	public State visitAnd(And node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitAnd(node);
	}

	/**
	 * Plus, Minus, Star and Sl also close the atom, so each one reduces it and replays its own
	 * token.
	 */
	@Override
	public State visitPlus(Plus node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitPlus(node);
	}

	/**
	 * Minus is handled exactly like Plus, apart from the token replayed.
	 */
	@Override
	public State visitMinus(Minus node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitMinus(node);
	}

	/**
	 * Star is handled exactly like Plus, apart from the token replayed.
	 */
	@Override
	public State visitStar(Star node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitStar(node);
	}

	/**
	 * Sl is replayed after the same reduction.
	 */
	@Override
	public State visitSl(Sl node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitSl(node);
	}

	/**
	 * The token named % has no symbol class of its own; the Named annotation marks it, and
	 * visitToken$$$$$ replays the plain Token after the reduction.
	 */
	@Override
	public State visitToken$$$$$(@Named(value = "%") Token node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitToken$$$$$(node);
	}

	/**
	 * A Dot after the parenthesis is handled only after the reduction, so the state that receives
	 * the atom is the one that sees the Dot.
	 */
	@Override
	public State visitDot(Dot node) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		State prev$$$4 = prev$$$3.getPrev();
		Expression<?> atomicExpression$$$1 = this.getFactory().is(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
		return prev$$$4.visitAtomicExpressionOfAny(atomicExpression$$$1).visitDot(node);
	}

	/**
	 * Lists the four nodes from the deepest (Identifier) to the top (RPar), reading the chain
	 * without reducing or changing it.
	 */
	public List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev$$$1 = this.getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> prev$$$2 = prev$$$1.getPrev();
		StackState<Identifier, ? extends State> prev$$$3 = prev$$$2.getPrev();
		// Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
		return Arrays.asList(prev$$$3.getNode(), prev$$$2.getNode(), prev$$$1.getNode(), this.getNode());
	}

}
