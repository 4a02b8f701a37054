/*
 * Parser state for a minus sign above any State, expecting the operand it negates. Operands come
 * either as a unary or atomic expression already built or as a token that starts one, and each
 * choice builds a successor with this state as prev. Its targets form a separate group from
 * StateMinus1 and StateMinus136, so which minus state was pushed determines the path the rest of
 * the operand takes.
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

public class StateMinus14 extends StackState<Minus,State> {

public StateMinus14(OrderRules factory, Minus node, State prev) {
  super(factory,node,prev);
}

/**
 * A finished unary expression closes the negation; StateUnaryExpressionOfAny55 receives it with
 * this state, and its Minus node, directly below.
 */
public State visitUnaryExpressionOfAny(Expression<?> symbol) {
  return new StateUnaryExpressionOfAny55(getFactory(),symbol,this);
}

/**
 * Loops back to this same class, so a run of minus signs such as - - - x pushes three StateMinus14
 * states in a chain.
 */
public State visitMinus(Minus symbol) {
  return new StateMinus14(getFactory(),symbol,this);
}

public State visitAtomicExpressionOfAny(Expression<?> symbol) {
  return new StateAtomicExpressionOfAny12(getFactory(),symbol,this);
}

public State visitLPar(LPar symbol) {
  return new StateLPar26(getFactory(),symbol,this);
}

public State visitIdentifier(Identifier symbol) {
  return new StateIdentifier12(getFactory(),symbol,this);
}

public State visitToken$$$$$$(@Named("count") Token symbol) {
  return new StateToken$$$$$$12(getFactory(),symbol,this);
}

public State visitToken$$$$$$$(@Named("sum") Token symbol) {
  return new StateToken$$$$$$$12(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
  return new StateToken$$$$$$$$12(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
  return new StateToken$$$$$$$$$12(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
  return new StateToken$$$$$$$$$$12(getFactory(),symbol,this);
}

public State visitObject(Object symbol) {
  return new StateObject12(getFactory(),symbol,this);
}

public State visitDouble(Double symbol) {
  return new StateDouble12(getFactory(),symbol,this);
}

public State visitLong(Long symbol) {
  return new StateLong12(getFactory(),symbol,this);
}

public State visitString(String symbol) {
  return new StateString12(getFactory(),symbol,this);
}

public State visitTrue(True symbol) {
  return new StateTrue12(getFactory(),symbol,this);
}

public State visitFalse(False symbol) {
  return new StateFalse12(getFactory(),symbol,this);
}

/**
 * Reports just this state's Minus node, since nothing typed is assumed about the predecessor.
 */
public List<Object> stack() {
                return Arrays.asList(getNode());
  }
}
