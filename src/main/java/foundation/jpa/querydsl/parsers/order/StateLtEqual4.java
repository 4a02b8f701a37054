/*
 * Parser state for a <= symbol whose predecessor holds the left-hand Expression. Each visit method
 * pushes one incoming symbol by building a successor state that links back to this one, so the
 * chain of prev links forms the parse stack. The right-hand side may arrive as a raw token or as
 * an expression already built at additive, multiplicative, unary or atomic level.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The prev type requires the state below to hold an Expression, which stack() reads back as the
 * left operand.
 */
public class StateLtEqual4 extends StackState<LtEqual,StackState<Expression<?>,? extends State>> {

public StateLtEqual4(OrderRules factory, LtEqual node, StackState<Expression<?>,? extends State> prev) {
  super(factory,node,prev);
}

/**
 * These successor classes differ from the ones StateLtEqual5 and StateLtEqual6 pick, so which <=
 * state was pushed decides how the rest of the input is parsed.
 */
public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
  return new StateAdditiveExpressionOfAny88(getFactory(),symbol,this);
}

public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
  return new StateMultiplicativeExpressionOfAny90(getFactory(),symbol,this);
}

public State visitUnaryExpressionOfAny(Expression<?> symbol) {
  return new StateUnaryExpressionOfAny110(getFactory(),symbol,this);
}

/**
 * A minus starts a negated operand; StateMinus136 loops on further minus signs and leads to the
 * same atomic, parenthesis, identifier and literal successors used here.
 */
public State visitMinus(Minus symbol) {
  return new StateMinus136(getFactory(),symbol,this);
}

public State visitAtomicExpressionOfAny(Expression<?> symbol) {
  return new StateAtomicExpressionOfAny110(getFactory(),symbol,this);
}

public State visitLPar(LPar symbol) {
  return new StateLPar172(getFactory(),symbol,this);
}

public State visitIdentifier(Identifier symbol) {
  return new StateIdentifier114(getFactory(),symbol,this);
}

public State visitToken$$$$$$(@Named("count") Token symbol) {
  return new StateToken$$$$$$110(getFactory(),symbol,this);
}

public State visitToken$$$$$$$(@Named("sum") Token symbol) {
  return new StateToken$$$$$$$110(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
  return new StateToken$$$$$$$$110(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
  return new StateToken$$$$$$$$$110(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
  return new StateToken$$$$$$$$$$110(getFactory(),symbol,this);
}

public State visitObject(Object symbol) {
  return new StateObject110(getFactory(),symbol,this);
}

public State visitDouble(Double symbol) {
  return new StateDouble110(getFactory(),symbol,this);
}

public State visitLong(Long symbol) {
  return new StateLong110(getFactory(),symbol,this);
}

public State visitString(String symbol) {
  return new StateString110(getFactory(),symbol,this);
}

public State visitTrue(True symbol) {
  return new StateTrue110(getFactory(),symbol,this);
}

public State visitFalse(False symbol) {
  return new StateFalse110(getFactory(),symbol,this);
}

/**
 * Returns the two nodes bottom first: for a <= b, before b is pushed, the list is [expression for
 * a, the LtEqual node], as a fixed-size list.
 */
public List<Object> stack() {
  final StackState<Expression<?>,? extends State> p = getPrev();
                return Arrays.asList(p.getNode(),getNode());
  }
}
