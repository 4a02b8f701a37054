/*
 * Parser state for a star shifted on top of an expression, expecting the right operand next. Each
 * visit method shifts its symbol into a fresh successor state that keeps this state as its
 * predecessor, which is how the parse stack grows. Transitions exist for reduced unary and atomic
 * expressions, minus, left parenthesis, identifiers, the count, sum, avg, min and max tokens, and
 * the Object, Double, Long, String, True and False values.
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
 * The Star node is stacked above a state whose node is an Expression; stack() reads that
 * expression back through getPrev.
 */
public class StateStar8 extends StackState<Star,StackState<Expression<?>,? extends State>>{
	public StateStar8(QueryRules factory, Star node, StackState<Expression<?>,? extends State> prev){
		super(factory, node, prev);
	}
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol){
		// Called with an expression that a reduction above has already built, as the goto move out
		// of this state.
		return new StateUnaryExpressionOfAny140(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol){
		return new StateMinus35(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol){
		return new StateAtomicExpressionOfAny32(getFactory(), symbol, this);
	}
	@Override
	public State visitLPar(LPar symbol){
		return new StateLPar54(getFactory(), symbol, this);
	}
	@Override
	public State visitIdentifier(Identifier symbol){
		return new StateIdentifier33(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$(@Named("count") Token symbol){
		// The keyword tokens share one Java type and are routed to different overloads by their
		// @Named value.
		return new StateToken$32(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$(@Named("sum") Token symbol){
		return new StateToken$$32(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$(@Named("avg") Token symbol){
		return new StateToken$$$32(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$(@Named("min") Token symbol){
		return new StateToken$$$$32(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$(@Named("max") Token symbol){
		return new StateToken$$$$$32(getFactory(), symbol, this);
	}
	@Override
	public State visitObject(Object symbol){
		return new StateObject32(getFactory(), symbol, this);
	}
	@Override
	public State visitDouble(Double symbol){
		return new StateDouble32(getFactory(), symbol, this);
	}
	@Override
	public State visitLong(Long symbol){
		return new StateLong32(getFactory(), symbol, this);
	}
	@Override
	public State visitString(String symbol){
		return new StateString32(getFactory(), symbol, this);
	}
	@Override
	public State visitTrue(True symbol){
		return new StateTrue32(getFactory(), symbol, this);
	}
	@Override
	public State visitFalse(False symbol){
		return new StateFalse32(getFactory(), symbol, this);
	}
	/**
	 * Lists the two symbols that make up this rule: the expression below, taken from the
	 * predecessor, followed by this star.
	 */
	public List<Object> stack(){
		StackState<Expression<?>,? extends State> up = getPrev();
		return Arrays.<Object>asList(up.getNode(), getNode());
	}
}
