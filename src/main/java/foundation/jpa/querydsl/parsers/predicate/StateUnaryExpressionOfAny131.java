/*
 * A parser state holding a recognised unary expression over a previous state, accepting only Then,
 * Or, And, Plus, Minus, Star, Sl and the % token as lookaheads. On each one it reduces the node to
 * a multiplicative expression through the previous state's visitMultiplicativeExpressionOfAny,
 * then passes the lookahead, unconsumed, to the returned state. Comparison symbols, Else and When
 * have no method here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateUnaryExpressionOfAny131 extends StackState<Expression<?>, State> {
public StateUnaryExpressionOfAny131(final QueryRules factory, final Expression<?> node, final State prev) {super(factory, node, prev);}

/**
 * Then is the one lookahead here that the other single-frame unary state lacks. The expression is
 * reduced before it just as it is before an operator.
 */
public State visitThen(final Then symbol) throws UnexpectedInputException {
	final var previous = getPrev();
	return previous.visitMultiplicativeExpressionOfAny(getNode()).visitThen(symbol);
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
 * Only this state's own node is reported, because its reduction pops exactly one frame.
 */
public List<Object> stack() {
	return Arrays.asList(getNode());
}
}
