/*
 * A parser state that holds a recognised unary expression as its node, stacked on the state that
 * was current before it. For each lookahead it accepts, it reduces that expression to a
 * multiplicative expression by handing the node to the previous state's
 * visitMultiplicativeExpressionOfAny. It then passes the same lookahead, unconsumed, to the state
 * that call returns. The accepted lookaheads are the comparison symbols, Is, Not, In, Tilda, Else,
 * When, Or, And, Plus, Minus, Star, Sl and the % token, and every one of them takes this same
 * path.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The previous state is typed only as State because the reduction pops a single frame, and the
 * state below supplies the next state for the multiplicative expression.
 */
public class StateUnaryExpressionOfAny127 extends StackState<Expression<?>, State> {
public StateUnaryExpressionOfAny127(final QueryRules factory, final Expression<?> node, final State prev) {super(factory, node, prev);}

/**
 * Example: in a = b, once a has been reduced to a unary expression the = lookahead arrives here, a
 * becomes a multiplicative expression through the state below, and = is then handled by whichever
 * state that returns.
 */
public State visitEqual(final Equal symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	// The reduction must come before the symbol is visited, so the lookahead reaches a state that
	// already holds the reduced expression rather than this one.
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitEqual(symbol);
}

public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitExclEqual(symbol);
}

public State visitIs(final Is symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitIs(symbol);
}

public State visitNot(final Not symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitNot(symbol);
}

public State visitIn(final In symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitIn(symbol);
}

public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitTilda(symbol);
}

public State visitGt(final Gt symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitGt(symbol);
}

public State visitLt(final Lt symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitLt(symbol);
}

public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitGtEqual(symbol);
}

public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitLtEqual(symbol);
}

/**
 * Keyword lookaheads such as Else and When close an expression the same way an operator does.
 */
public State visitElse(final Else symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitElse(symbol);
}

public State visitWhen(final When symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitWhen(symbol);
}

public State visitOr(final Or symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitOr(symbol);
}

public State visitAnd(final And symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitAnd(symbol);
}

public State visitPlus(final Plus symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitPlus(symbol);
}

public State visitMinus(final Minus symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitMinus(symbol);
}

/**
 * Star also reduces first, so the left operand of a product is already a multiplicative expression
 * and a * b * c groups as (a * b) * c.
 */
public State visitStar(final Star symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitStar(symbol);
}

public State visitSl(final Sl symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitSl(symbol);
}

public State visitToken(@Named("%") final Token symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitToken(symbol);
}

/**
 * Reports just the one node this state holds.
 */
public List<Object> stack() {
	// Arrays.asList returns a fixed-size list, so callers cannot add or remove frames through it.
	return Arrays.asList(getNode());
}
}
