/*
 * Parser state for a <= symbol placed above an Expression, handling whatever begins or completes
 * the right-hand operand. Incoming symbols are pushed by constructing a successor that stores the
 * symbol and points back here, so nothing is changed in place and earlier states stay intact.
 * Built expressions at four precedence levels (additive, multiplicative, unary, atomic) and the
 * tokens that start one each have their own target, distinct from those of StateLtEqual4 and
 * StateLtEqual5.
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
 * The generic arguments tie the node type to LtEqual and the predecessor to a state holding an
 * Expression, so stack() needs no cast.
 */
public class StateLtEqual6 extends StackState<LtEqual,StackState<Expression<?>,? extends State>> {

public StateLtEqual6(OrderRules factory, LtEqual node, StackState<Expression<?>,? extends State> prev) {
  super(factory,node,prev);
}

/**
 * An additive expression is the widest operand accepted on the right; this class has no visit
 * method for anything broader.
 */
public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
  return new StateAdditiveExpressionOfAny156(getFactory(),symbol,this);
}

public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
  return new StateMultiplicativeExpressionOfAny168(getFactory(),symbol,this);
}

public State visitUnaryExpressionOfAny(Expression<?> symbol) {
  return new StateUnaryExpressionOfAny206(getFactory(),symbol,this);
}

public State visitMinus(Minus symbol) {
  return new StateMinus247(getFactory(),symbol,this);
}

public State visitAtomicExpressionOfAny(Expression<?> symbol) {
  return new StateAtomicExpressionOfAny206(getFactory(),symbol,this);
}

public State visitLPar(LPar symbol) {
  return new StateLPar296(getFactory(),symbol,this);
}

public State visitIdentifier(Identifier symbol) {
  return new StateIdentifier215(getFactory(),symbol,this);
}

public State visitToken$$$$$$(@Named("count") Token symbol) {
  return new StateToken$$$$$$206(getFactory(),symbol,this);
}

public State visitToken$$$$$$$(@Named("sum") Token symbol) {
  return new StateToken$$$$$$$206(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
  return new StateToken$$$$$$$$206(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
  return new StateToken$$$$$$$$$206(getFactory(),symbol,this);
}

public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
  return new StateToken$$$$$$$$$$206(getFactory(),symbol,this);
}

public State visitObject(Object symbol) {
  return new StateObject206(getFactory(),symbol,this);
}

public State visitDouble(Double symbol) {
  return new StateDouble206(getFactory(),symbol,this);
}

public State visitLong(Long symbol) {
  return new StateLong206(getFactory(),symbol,this);
}

public State visitString(String symbol) {
  return new StateString206(getFactory(),symbol,this);
}

public State visitTrue(True symbol) {
  return new StateTrue206(getFactory(),symbol,this);
}

public State visitFalse(False symbol) {
  return new StateFalse206(getFactory(),symbol,this);
}

/**
 * Reads one node from the predecessor and one from this state, giving a two-element fixed-size
 * list: [left expression, LtEqual node].
 */
public List<Object> stack() {
  final StackState<Expression<?>,? extends State> p = getPrev();
                return Arrays.asList(p.getNode(),getNode());
  }
}
