/*
 * Parser state for a <= symbol that follows an Expression on the stack, with its own set of
 * successors for the right-hand operand. Every visit method returns a new state that holds the
 * incoming symbol and keeps this state as its prev. The same OrderRules factory is handed to each
 * successor, so one parse shares a single factory through the whole chain. Built operands at
 * additive, multiplicative, unary or atomic level are accepted, as are the tokens that can begin
 * one.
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
 * Holds the LtEqual node and a predecessor typed to hold an Expression; these two nodes are all
 * that stack() reports.
 */
public class StateLtEqual5 extends StackState<LtEqual,StackState<Expression<?>,? extends State>> {

public StateLtEqual5(OrderRules factory, LtEqual node, StackState<Expression<?>,? extends State> prev) {
  super(factory,node,prev);
}

public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
  return new StateAdditiveExpressionOfAny105(getFactory(),symbol,this);
}

public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
  return new StateMultiplicativeExpressionOfAny109(getFactory(),symbol,this);
}

public State visitUnaryExpressionOfAny(Expression<?> symbol) {
  return new StateUnaryExpressionOfAny132(getFactory(),symbol,this);
}

/**
 * A leading minus goes to StateMinus158; the right-hand operand is then parsed below this state,
 * and this state stays on the chain as that state's prev.
 */
public State visitMinus(Minus symbol) {
  return new StateMinus158(getFactory(),symbol,this);
}

public State visitAtomicExpressionOfAny(Expression<?> symbol) {
  return new StateAtomicExpressionOfAny132(getFactory(),symbol,this);
}

public State visitLPar(LPar symbol) {
  return new StateLPar195(getFactory(),symbol,this);
}

public State visitIdentifier(Identifier symbol) {
  return new StateIdentifier137(getFactory(),symbol,this);
}

public State visitToken$$$$$$(@Named("count") Token symbol) {
  return new StateToken$$$$$$132(getFactory(),symbol,this);
}

public State visitToken$$$$$$$(@Named("sum") Token symbol) {
  return new StateToken$$$$$$$132(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
  return new StateToken$$$$$$$$132(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
  return new StateToken$$$$$$$$$132(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
  return new StateToken$$$$$$$$$$132(getFactory(),symbol,this);
}

public State visitObject(Object symbol) {
  return new StateObject132(getFactory(),symbol,this);
}

public State visitDouble(Double symbol) {
  return new StateDouble132(getFactory(),symbol,this);
}

public State visitLong(Long symbol) {
  return new StateLong132(getFactory(),symbol,this);
}

public State visitString(String symbol) {
  return new StateString132(getFactory(),symbol,this);
}

public State visitTrue(True symbol) {
  return new StateTrue132(getFactory(),symbol,this);
}

public State visitFalse(False symbol) {
  return new StateFalse132(getFactory(),symbol,this);
}

/**
 * The order is left operand first, then the <= node; for x <= 3, before 3 arrives, the list is
 * [expression for x, LtEqual node].
 */
public List<Object> stack() {
  final StackState<Expression<?>,? extends State> p = getPrev();
                return Arrays.asList(p.getNode(),getNode());
  }
}
