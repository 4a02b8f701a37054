/*
 * Parser state for the moment a unary expression has been pushed as the right operand of a Star,
 * above a Star frame and a left expression frame. Every visit method here does the same reduction.
 * It walks two frames down and passes the left node, the Star symbol and the right node to the
 * factory's is method. It offers the result to the state beneath as a multiplicative expression,
 * then replays the unchanged lookahead on the state that call returns. stack() reads the same
 * three nodes without reducing them.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The type parameters record the required stack shape: this frame holds an Expression, its prev
 * holds a Star, and that frame's prev holds another Expression above any State, so the two
 * downward steps need no casts.
 */
public class StateUnaryExpressionOfAny70 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
	/**
	 * The prev argument must be the Star frame that sits on the left expression frame. The visit
	 * methods walk two frames down.
	 */
	public StateUnaryExpressionOfAny70(SelectRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
		// The node becomes this frame's value, the right operand, and the factory is the
		// SelectRules instance whose is method builds the product in every visit method.
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The two getPrev steps pop the Star and the left expression, which leaves x1 as the
		// state that receives the reduced node.
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// The reduction runs before the lookahead is consumed. The combined node is given to x1,
		// and only the state x1 returns sees the Equal, so in a * b = c the product a * b is
		// finished before the comparison is handled.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// This is the same reduction as visitEqual; here, and in every visit method below, only
		// the symbol replayed on the resulting state differs.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// For comparison lookaheads such as this one, the left side of the comparison arrives as a
		// single multiplicative node rather than as three separate frames.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// With RPar as lookahead, the product is closed before the parenthesis. The completed node
		// goes to the state that was below the left operand, and the state it returns then deals
		// with the RPar.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// Or, and And below, likewise end the product first, so in a * b OR c the logical operator
		// gets the product as one operand.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// Plus and Minus trigger the reduction too, which makes Star products group tighter than
		// addition: a * b + c becomes (a * b) + c.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// Seeing another Star reduces instead of shifting, so a * b * c is grouped as (a * b) * c,
		// with the finished a * b passed down before the second Star is read.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// An Sl lookahead is handled the same way, so a Star product followed by Sl is completed
		// first and becomes the left side for Sl.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		State x1 = t1.getPrev();
		// The token annotated @Named("%") also reduces the pending product before it is replayed
		// on the resulting state.
		return x1.visitMultiplicativeExpressionOfAny(getFactory().is(t1.getNode(), t.getNode(), (Expression) getNode())).visitToken$(symbol);
	}

	/**
	 * Returns the three nodes that this state would reduce, oldest first: left expression, Star,
	 * unary expression.
	 */
	public List<Object> stack() {
		// Reads the same two frames as the visit methods but calls neither the factory nor any
		// visit method.
		StackState<Star, StackState<Expression<?>, ? extends State>> t = getPrev();
		StackState<Expression<?>, ? extends State> t1 = t.getPrev();
		// Arrays.asList over a new array gives a fixed-size list of exactly three entries, with
		// the Star symbol object itself in the middle.
		return Arrays.asList(new Object[] {t1.getNode(), t.getNode(), getNode()});
	}
}
