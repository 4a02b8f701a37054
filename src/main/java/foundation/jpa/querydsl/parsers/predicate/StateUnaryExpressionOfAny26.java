/*
 * Handles the parser state where a single unary expression sits directly on the state that
 * preceded it. Every lookahead it overrides triggers a unit reduction: the same Expression object
 * passes unchanged to the previous state as a multiplicative expression, with no factory call. The
 * lookahead is then replayed on the state that returns. The overridden lookaheads are Equal,
 * ExclEqual, Gt, Lt, GtEqual, LtEqual, Is, Not, In, Tilda, RPar, Comma, Or, And, Plus, Minus,
 * Star, Sl and the % token, so any of them ends the unary expression.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Unlike the two-operand states, the previous state here is typed only as State. This state
 * depends on a stack depth of one, and no unchecked cast is needed.
 */
public class StateUnaryExpressionOfAny26 extends StackState<Expression<?>, State> {
	
	public StateUnaryExpressionOfAny26(QueryRules factory, Expression<?> node,
		State prev
	) {
		super(factory, node, prev);
		
	}

	/**
	 * Passing getNode() through as is lets a lone unary expression stand as a multiplicative
	 * expression. The Equal is then dispatched to the state returned by that goto rather than
	 * handled here.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitLtEqual(symbol);
	}

	/**
	 * RPar and Comma are in the lookahead set, so a unary expression directly before a closing
	 * parenthesis or a list separator is still promoted before those symbols are processed.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitMinus(symbol);
	}

	/**
	 * Star, Sl and % also reduce first. In a * b, the a is promoted to a multiplicative expression
	 * before * is dispatched to the returned state.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitToken(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		return getPrev()
		.visitMultiplicativeExpressionOfAny(getNode())
		.visitComma(symbol);
	}

    /**
     * Returns a one-element list holding just the unary expression, matching the single entry this
     * state adds to the stack.
     */
    public List<Object> stack() {
		return Arrays.asList(getNode());
    }

}
