/*
 * An LR parser state whose top three stack entries are a left expression, an operator held as a
 * plain Token, and a right expression held by this state. For each lookahead it overrides, it
 * passes the three nodes to QueryRules.is, gives the built expression to the state below the left
 * operand via visitMultiplicativeExpressionOfAny, and replays the lookahead on the state that call
 * returns. It mirrors StateUnaryExpressionOfAny70 step for step; only the operator entry's type
 * differs. stack() lists the three nodes bottom first without reducing.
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
 * The type parameters pin the stack shape: this node is the right expression, prev holds a Token,
 * and that entry's prev holds the left expression, which lets each getPrev below be assigned with
 * no cast.
 */
public class StateUnaryExpressionOfAny71 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must be the Token entry, and its prev must be the left expression.
	 */
	public StateUnaryExpressionOfAny71(QueryRules factory, Expression<?> node,
			StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		// Only node and prev are stored by the superclass; the operands used by every reduction
		// are recovered from this chain.
		super(factory, node, prev);
	}
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// operator0 is the Token entry, left0 the entry below it, and state0 the state that
		// preceded the left operand; reduction resumes at state0.
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		// The new expression must be handed to state0 before the lookahead is replayed, because
		// after the reduction this state and the Token and left entries are no longer on the
		// stack. Example: ... state0, x, t, y with Equal gives e = is(x, t, y), then
		// state0.visitMultiplicativeExpressionOfAny(e).visitEqual(symbol).
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitEqual(symbol);
		
		
	}
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitExclEqual(symbol);
		
		
	}
	/**
	 * This and each following visitor repeat the same reduction and differ only in the replayed
	 * visit method; keep them in step with one another and with StateUnaryExpressionOfAny70.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitIs(symbol);
		
		
	}
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitNot(symbol);
		
		
	}
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		// The lookahead is not examined; being dispatched to this method is enough to trigger the
		// reduction.
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitIn(symbol);
		
		
	}
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitTilda(symbol);
		
		
	}
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitGt(symbol);
		
		
	}
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitLt(symbol);
		
		
	}
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitGtEqual(symbol);
		
		
	}
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitLtEqual(symbol);
		
		
	}
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		// RPar is replayed only after the reduction, so the state that handles it sees one
		// finished expression instead of three loose entries.
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitRPar(symbol);
		
		
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitOr(symbol);
		
		
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitAnd(symbol);
		
		
	}
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		// With input x t y Plus z, Plus causes is(x, t, y) to be built first, and Plus then takes
		// that whole result as its left side.
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitPlus(symbol);
		
		
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitMinus(symbol);
		
		
	}
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		// Star also reduces here rather than shifting, so x t y Star z builds is(x, t, y) before
		// Star is handled on the new state.
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitStar(symbol);
		
		
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitSl(symbol);
		
		
	}
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		State state0=left0.getPrev();
		// The token is passed on unchanged to the returned state's visitToken, so the state
		// reached after the reduction decides whether it is shifted.
		return state0.visitMultiplicativeExpressionOfAny(getFactory().is(left0.getNode(), operator0.getNode(), (Expression<?>) getNode())).visitToken(symbol);
		
		
	}
	/**
	 * Gives left expression, operator Token and right expression in that order, reading three
	 * entries without touching state0. The result from Arrays.asList is fixed-size, so add or
	 * remove on it throws UnsupportedOperationException.
	 */
	public List<Object> stack() {
		StackState<Token, StackState<Expression<?>, ? extends State>> operator0 = getPrev();
		StackState<Expression<?>, ? extends State> left0 = operator0.getPrev();
		return Arrays.asList(left0.getNode(), operator0.getNode(),getNode());
	}
	
	
}
