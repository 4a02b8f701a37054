/*
 * Parser state for a minus sign that can sit above any State, that is, a minus used to negate the
 * following operand. The operand can arrive already built at unary or atomic level, or as a token
 * that starts one: another minus, a parenthesis, an identifier, one of the five named tokens, or a
 * literal. Additive and multiplicative expressions have no visit method here.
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
 * Unlike the binary-minus states, the prev type is plain State, so nothing below this minus is
 * assumed to hold an expression.
 */
public class StateMinus1 extends StackState<Minus,State> {

public StateMinus1(OrderRules factory, Minus node, State prev) {
  super(factory,node,prev);
}

public State visitUnaryExpressionOfAny(Expression<?> symbol) {
  return new StateUnaryExpressionOfAny3(getFactory(),symbol,this);
}

/**
 * A repeated minus builds another StateMinus1 on top of this one, so - - x stacks two of these
 * states, each holding one Minus node.
 */
public State visitMinus(Minus symbol) {
  return new StateMinus1(getFactory(),symbol,this);
}

public State visitAtomicExpressionOfAny(Expression<?> symbol) {
  return new StateAtomicExpressionOfAny1(getFactory(),symbol,this);
}

public State visitLPar(LPar symbol) {
  return new StateLPar1(getFactory(),symbol,this);
}

public State visitIdentifier(Identifier symbol) {
  return new StateIdentifier1(getFactory(),symbol,this);
}

public State visitToken$$$$$$(@Named("count") Token symbol) {
  return new StateToken$$$$$$1(getFactory(),symbol,this);
}

public State visitToken$$$$$$$(@Named("sum") Token symbol) {
  return new StateToken$$$$$$$1(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
  return new StateToken$$$$$$$$1(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
  return new StateToken$$$$$$$$$1(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
  return new StateToken$$$$$$$$$$1(getFactory(),symbol,this);
}

public State visitObject(Object symbol) {
  return new StateObject1(getFactory(),symbol,this);
}

public State visitDouble(Double symbol) {
  return new StateDouble1(getFactory(),symbol,this);
}

public State visitLong(Long symbol) {
  return new StateLong1(getFactory(),symbol,this);
}

public State visitString(String symbol) {
  return new StateString1(getFactory(),symbol,this);
}

public State visitTrue(True symbol) {
  return new StateTrue1(getFactory(),symbol,this);
}

public State visitFalse(False symbol) {
  return new StateFalse1(getFactory(),symbol,this);
}

/**
 * Only this state's own node is reported, because the predecessor has no typed node to read; for -
 * x, before x is pushed, the list is [Minus node].
 */
public List<Object> stack() {
                return Arrays.asList(getNode());
  }
}
