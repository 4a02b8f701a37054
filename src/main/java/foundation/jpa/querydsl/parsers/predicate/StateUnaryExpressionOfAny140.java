/*
 * A parser state for the right operand of a multiplication, whose frames are a left operand
 * expression, a Star symbol and this unary expression on top. On each accepted lookahead it
 * reduces the three frames at once. It walks two prev links down to the state beneath the left
 * operand and combines left, star and right through the factory's is method. It passes the result
 * to that bottom state's visitMultiplicativeExpressionOfAny and gives the returned state the same
 * lookahead. The nested generic type of prev records this three-frame layout, so the walk needs no
 * casts.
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the frame order from the top: this right operand, then the Star state,
 * then the left operand state, then any State beneath.
 */
public class StateUnaryExpressionOfAny140 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
public StateUnaryExpressionOfAny140(final QueryRules factory, final Expression<?> node, final StackState<Star, StackState<Expression<?>, ? extends State>> prev) {super(factory, node, prev);}

/**
 * Trace for a * b = c: the frames hold a, * and b. On = they collapse into is(a, *, b), which the
 * state under a receives as a multiplicative expression before = is visited.
 */
public State visitEqual(final Equal symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	// bottom is the state that was current before the left operand was pushed, so it, not
	// starState or leftState, decides the next state for the combined expression.
	final var bottom = leftState.getPrev();
	// The arguments follow the frames bottom-up (left operand, star, right operand), the same
	// order stack() reports.
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitEqual(symbol);
}

public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitExclEqual(symbol);
}

public State visitIs(final Is symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitIs(symbol);
}

public State visitNot(final Not symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitNot(symbol);
}

public State visitIn(final In symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitIn(symbol);
}

public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitTilda(symbol);
}

public State visitGt(final Gt symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitGt(symbol);
}

public State visitLt(final Lt symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitLt(symbol);
}

public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitGtEqual(symbol);
}

public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitLtEqual(symbol);
}

/**
 * The lookaheads here are the union of those the two single-frame unary states accept, except Else
 * and When.
 */
public State visitThen(final Then symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitThen(symbol);
}

public State visitOr(final Or symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitOr(symbol);
}

public State visitAnd(final And symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitAnd(symbol);
}

public State visitPlus(final Plus symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitPlus(symbol);
}

public State visitMinus(final Minus symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitMinus(symbol);
}

/**
 * A second star first closes the pending product, so a * b * c becomes is(is(a, *, b), *, c)
 * before the new star is handled.
 */
public State visitStar(final Star symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitStar(symbol);
}

public State visitSl(final Sl symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitSl(symbol);
}

/**
 * The % token, arriving as a named Token, triggers the same three-frame reduction, so in a * b % c
 * the product is built before % is handled.
 */
public State visitToken(@Named("%") final Token symbol) throws UnexpectedInputException {
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	final var bottom = leftState.getPrev();
	return bottom.visitMultiplicativeExpressionOfAny(getFactory().is(leftState.getNode(), starState.getNode(), getNode())).visitToken(symbol);
}

/**
 * Lists the three frames of the pending production bottom-up: left operand, star, right operand.
 */
public List<Object> stack() {
	// The same two prev links as in the reductions are read here, but nothing is popped or
	// combined.
	final var starState = getPrev();
	final var leftState = starState.getPrev();
	return Arrays.asList(leftState.getNode(), starState.getNode(), getNode());
}
}
