/*
 * Parser state for a stack whose top is a star shifted directly after an expression, so the next
 * symbol must begin the operand to its right. Each visit method shifts the incoming symbol by
 * building a successor state that stores the symbol and keeps this state as its predecessor, so
 * the states form a linked stack that is walked back through getPrev. Only operand-starting
 * symbols have transitions here: an already reduced unary or atomic expression, a minus, a left
 * parenthesis, an identifier, the count, sum, avg, min and max tokens, and literal values.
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
 * The type parameters fix the stack shape: a Star node sitting on a state that holds an
 * Expression, which is what stack() relies on.
 */
public class StateStar4 extends StackState<Star,StackState<Expression<?>,? extends State>>{
	public StateStar4(QueryRules factory, Star node, StackState<Expression<?>,? extends State> prev){
		super(factory, node, prev);
	}
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol){
		return new StateUnaryExpressionOfAny91(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol){
		return new StateMinus13(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol){
		return new StateAtomicExpressionOfAny11(getFactory(), symbol, this);
	}
	@Override
	public State visitLPar(LPar symbol){
		return new StateLPar25(getFactory(), symbol, this);
	}
	@Override
	public State visitIdentifier(Identifier symbol){
		return new StateIdentifier11(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$(@Named("count") Token symbol){
		return new StateToken$11(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$(@Named("sum") Token symbol){
		return new StateToken$$11(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$(@Named("avg") Token symbol){
		return new StateToken$$$11(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$(@Named("min") Token symbol){
		return new StateToken$$$$11(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$(@Named("max") Token symbol){
		return new StateToken$$$$$11(getFactory(), symbol, this);
	}
	@Override
	public State visitObject(Object symbol){
		return new StateObject11(getFactory(), symbol, this);
	}
	@Override
	public State visitDouble(Double symbol){
		return new StateDouble11(getFactory(), symbol, this);
	}
	@Override
	public State visitLong(Long symbol){
		return new StateLong11(getFactory(), symbol, this);
	}
	@Override
	public State visitString(String symbol){
		return new StateString11(getFactory(), symbol, this);
	}
	@Override
	public State visitTrue(True symbol){
		return new StateTrue11(getFactory(), symbol, this);
	}
	@Override
	public State visitFalse(False symbol){
		return new StateFalse11(getFactory(), symbol, this);
	}
	/**
	 * Returns the stack top-down limited to this rule's symbols in push order, expression first,
	 * then the star.
	 */
	public List<Object> stack(){
		// getPrev is already typed as the expression state, so getNode on it yields the left
		// operand without a cast.
		StackState<Expression<?>,? extends State> up = getPrev();
		return Arrays.<Object>asList(up.getNode(), getNode());
	}
}
