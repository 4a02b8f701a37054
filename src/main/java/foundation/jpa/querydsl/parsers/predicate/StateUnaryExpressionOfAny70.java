/*
 * An LR parser state whose top three stack entries are a left expression, an Sl operator symbol
 * and a right expression held by this state. On each lookahead it overrides, it reduces those
 * three entries: QueryRules.is combines left, operator and right into one expression, that result
 * goes to the state below the left operand through visitMultiplicativeExpressionOfAny, and the
 * same lookahead is then replayed on whatever state that call returns. The stack is a chain of
 * StackState objects linked by getPrev, so reading operands means walking down that chain. stack()
 * exposes the three nodes, bottom first, without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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
 * The generic type fixes the exact stack shape this state needs: its own node is the right
 * expression, its prev holds an Sl, and that entry's prev holds the left expression. Because the
 * shape is in the types, the getPrev calls in the visitors assign without casts or runtime checks.
 */
public class StateUnaryExpressionOfAny70 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must be the Sl entry, and its own prev must hold the left operand.
	 */
	public StateUnaryExpressionOfAny70(QueryRules factory, Expression<?> node,
			StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
		// The superclass keeps node and prev; no other field exists, so each reduction below reads
		// its operands back through this link chain.
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The walk goes down three levels: prev is the Sl entry, its prev is the left operand
		// entry, and that entry's prev is the state that was current before the left operand was
		// pushed, where parsing resumes.
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		// Order matters: the combined expression must reach state0 first, since this state and its
		// two predecessors are dropped by the reduction, and the Equal symbol is then replayed on
		// the returned state; without the replay the lookahead would be lost. Example: stack ...
		// state0, x, Sl, y with Equal gives e = is(x, Sl, y), then
		// state0.visitMultiplicativeExpressionOfAny(e).visitEqual(symbol).
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitEqual(symbol);
		
		
	}
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitExclEqual(symbol);
		
		
	}
	/**
	 * From here on every visitor repeats the visitEqual reduction and differs only in the visit
	 * method it replays, so a change to how operands are combined must be made in each of them and
	 * in StateUnaryExpressionOfAny71.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		// The symbol itself is never inspected before reducing; which visit method the parser
		// calls is what selects this reduction.
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitIs(symbol);
		
		
	}
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitNot(symbol);
		
		
	}
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitIn(symbol);
		
		
	}
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitTilda(symbol);
		
		
	}
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitGt(symbol);
		
		
	}
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitLt(symbol);
		
		
	}
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitGtEqual(symbol);
		
		
	}
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitLtEqual(symbol);
		
		
	}
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		// Reducing before RPar is handled means the operator expression is already a single node
		// when the state below decides what RPar does.
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitRPar(symbol);
		
		
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitOr(symbol);
		
		
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitAnd(symbol);
		
		
	}
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		// Because Plus reduces here instead of being shifted, input x Sl y Plus z builds is(x, Sl,
		// y) first and Plus then applies to that result, not to y alone.
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitPlus(symbol);
		
		
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitMinus(symbol);
		
		
	}
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitStar(symbol);
		
		
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		// A second Sl also reduces first, so x Sl y Sl z groups as (x Sl y) Sl z, left to right.
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitSl(symbol);
		
		
	}
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitToken(symbol);
		
		
	}
	/**
	 * Returns left expression, operator symbol and right expression in stack order, bottom first,
	 * reaching only three entries deep so state0 and below are left out. It only reads the chain,
	 * so calling it does not change parser state. Arrays.asList gives a fixed-size list: add or
	 * remove on the result throws UnsupportedOperationException.
	 */
	public List<Object> stack() {
		StackState<Sl, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		return Arrays.asList(left0.getNode(), operator0.getNode(),getNode());
	}
	
	
}
