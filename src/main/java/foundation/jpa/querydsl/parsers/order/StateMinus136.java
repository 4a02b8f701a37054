/*
 * Parser state for a minus sign above an arbitrary State, leading into a negated operand. Its
 * successors match those of StateLtEqual4 for atomic, parenthesis, identifier, named-token and
 * literal input, so a minus placed after that <= rejoins the same states. Only the
 * unary-expression target differs from StateLtEqual4, and no additive or multiplicative symbol is
 * accepted.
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

public class StateMinus136 extends StackState<Minus,State> {

public StateMinus136(OrderRules factory, Minus node, State prev) {
  super(factory,node,prev);
}

/**
 * The unary target is StateUnaryExpressionOfAny178, not the StateUnaryExpressionOfAny110 that
 * StateLtEqual4 uses, so a negated operand is completed along its own path.
 */
public State visitUnaryExpressionOfAny(Expression<?> symbol) {
  return new StateUnaryExpressionOfAny178(getFactory(),symbol,this);
}

/**
 * Any number of consecutive minus signs is taken by stacking further StateMinus136 states, one per
 * sign.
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
 * The predecessor is plain State, so only this state's Minus node is returned, as a one-element
 * fixed-size list.
 */
public List<Object> stack() {
                return Arrays.asList(getNode());
  }
}
