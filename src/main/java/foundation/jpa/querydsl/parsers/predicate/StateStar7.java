/*
 * Parser state reached after a star is shifted on top of an expression, waiting for the right-hand
 * operand. Each visit method shifts one symbol that can start that operand by wrapping it in a new
 * successor state that points back to this one, so the state objects themselves form the parse
 * stack. Literals, identifiers, the aggregate keyword tokens, a minus, a left parenthesis and
 * already reduced unary or atomic expressions each lead to a numbered successor class used by this
 * state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bounds require the predecessor to hold an Expression, so the star is always recorded
 * as following an expression.
 */
public class StateStar7 extends StackState<Star,StackState<Expression<?>,? extends State>>{
	public StateStar7(QueryRules factory, Star node, StackState<Expression<?>,? extends State> prev){
		super(factory, node, prev);
	}
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol){
		// Reached as a goto move after an operand has been reduced and control has returned to
		// this state.
		return new StateUnaryExpressionOfAny118(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol){
		return new StateMinus29(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol){
		return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
	}
	@Override
	public State visitLPar(LPar symbol){
		return new StateLPar48(getFactory(), symbol, this);
	}
	@Override
	public State visitIdentifier(Identifier symbol){
		return new StateIdentifier27(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$(@Named("count") Token symbol){
		// The count, sum, avg, min and max overloads all take a Token and are separated only by
		// the @Named keyword.
		return new StateToken$26(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$(@Named("sum") Token symbol){
		return new StateToken$$26(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$(@Named("avg") Token symbol){
		return new StateToken$$$26(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$(@Named("min") Token symbol){
		return new StateToken$$$$26(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$(@Named("max") Token symbol){
		return new StateToken$$$$$26(getFactory(), symbol, this);
	}
	@Override
	public State visitObject(Object symbol){
		return new StateObject26(getFactory(), symbol, this);
	}
	@Override
	public State visitDouble(Double symbol){
		return new StateDouble26(getFactory(), symbol, this);
	}
	@Override
	public State visitLong(Long symbol){
		return new StateLong26(getFactory(), symbol, this);
	}
	@Override
	public State visitString(String symbol){
		return new StateString26(getFactory(), symbol, this);
	}
	@Override
	public State visitTrue(True symbol){
		return new StateTrue26(getFactory(), symbol, this);
	}
	@Override
	public State visitFalse(False symbol){
		return new StateFalse26(getFactory(), symbol, this);
	}
	/**
	 * Returns the two symbols of the rule in push order, with the left expression read from the
	 * predecessor state first and the star second.
	 */
	public List<Object> stack(){
		StackState<Expression<?>,? extends State> up = getPrev();
		return Arrays.<Object>asList(up.getNode(), getNode());
	}
}
