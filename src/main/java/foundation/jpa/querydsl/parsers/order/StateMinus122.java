/*
 * Parser state for a minus sign that follows an Expression on the stack, the state the existing
 * stack() comment describes as left expression then minus. It takes the right-hand operand either
 * as an expression already built at multiplicative, unary or atomic level or as a token that
 * starts one. No additive-level expression is accepted on the right here. Each visit pushes the
 * symbol by making a successor whose prev is this state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor type guarantees an Expression directly below this minus, and stack() depends on
 * that guarantee.
 */
public class StateMinus122 extends StackState<Minus,StackState<Expression<?>,? extends State>> {

public StateMinus122(OrderRules factory, Minus node, StackState<Expression<?>,? extends State> prev) {
  super(factory,node,prev);
}

/**
 * Multiplicative is the broadest operand level accepted after this minus; an additive-level symbol
 * has no visit method in this class.
 */
public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
  return new StateMultiplicativeExpressionOfAny137(getFactory(),symbol,this);
}

public State visitUnaryExpressionOfAny(Expression<?> symbol) {
  return new StateUnaryExpressionOfAny61(getFactory(),symbol,this);
}

/**
 * A second minus goes to StateMinus71 rather than back to this class, because that minus sits
 * above a Minus node, not above an Expression.
 */
public State visitMinus(Minus symbol) {
  return new StateMinus71(getFactory(),symbol,this);
}

public State visitAtomicExpressionOfAny(Expression<?> symbol) {
  return new StateAtomicExpressionOfAny61(getFactory(),symbol,this);
}

public State visitLPar(LPar symbol) {
  return new StateLPar92(getFactory(),symbol,this);
}

public State visitIdentifier(Identifier symbol) {
  return new StateIdentifier63(getFactory(),symbol,this);
}

public State visitToken$$$$$$(@Named("count") Token symbol) {
  return new StateToken$$$$$$61(getFactory(),symbol,this);
}

public State visitToken$$$$$$$(@Named("sum") Token symbol) {
  return new StateToken$$$$$$$61(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
  return new StateToken$$$$$$$$61(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
  return new StateToken$$$$$$$$$61(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
  return new StateToken$$$$$$$$$$61(getFactory(),symbol,this);
}

public State visitObject(Object symbol) {
  return new StateObject61(getFactory(),symbol,this);
}

public State visitDouble(Double symbol) {
  return new StateDouble61(getFactory(),symbol,this);
}

public State visitLong(Long symbol) {
  return new StateLong61(getFactory(),symbol,this);
}

public State visitString(String symbol) {
  return new StateString61(getFactory(),symbol,this);
}

public State visitTrue(True symbol) {
  return new StateTrue61(getFactory(),symbol,this);
}

public State visitFalse(False symbol) {
  return new StateFalse61(getFactory(),symbol,this);
}

/**
 * The result is the left expression and then the minus.
 */
public List<Object> stack() {
  // The declared type lets getNode() on the predecessor yield the left operand; for a - b, before
  // b is pushed, the list becomes [expression for a, Minus node].
  final StackState<Expression<?>,? extends State> p = getPrev();
                return Arrays.asList(p.getNode(),getNode());
  }
}
