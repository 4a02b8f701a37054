/*
 * Parser state after an atomic expression in a position where it handles only a closing
 * parenthesis, logical, arithmetic and % tokens, and no comparison tokens. On each of those tokens
 * it reduces: the node goes through getFactory().is3, is given to the previous state as a unary
 * expression, and the token is passed to the state that is returned. A dot is shifted onto a new
 * StateDot8 instead.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpressionOfAny60 extends StackState<Expression<?>,State> {
	public StateAtomicExpressionOfAny60(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}
/**
 * The token is not consumed by the reduction, so it is offered again to the state returned from
 * prev. With input (a), the right parenthesis reaches that state after a has been reduced.
 */
public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitRPar(symbol);
	}
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitOr(symbol);
	}
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitAnd(symbol);
	}
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitPlus(symbol);
	}
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitMinus(symbol);
	}
	public State visitStar(Star symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitStar(symbol);
	}
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitSl(symbol);
	}
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		State prev=getPrev();
		return prev.visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken(symbol);
	}
	public State visitDot(Dot symbol) {
		// Shifting keeps this state, and its expression, beneath the dot state.
		return new StateDot8(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		// A single element: the held expression.
		return Arrays.asList(this.getNode());
	}
}
