/*
 * Parser state for a Minus on top of an Expression state. It accepts a multiplicative, unary or
 * atomic symbol as the next operand and routes atomic ones to the 21-numbered states, the same as
 * StateMinus23. Further signs go to StateMinus23, and stack() pairs the previous expression with
 * this sign.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * Requires an Expression-holding StackState as predecessor so that stack() can read its node.
 */
public class StateMinus42 extends StackState<Minus, StackState<Expression, ? extends State>> {
  public StateMinus42(QueryFactory factory, Minus node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitMultiplicativeExpression(Expression symbol) {
    // A multiplicative expression leads to StateMultiplicativeExpression36.
    return new StateMultiplicativeExpression36(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    // A unary expression goes to StateUnaryExpression21. StateMinus23 uses StateUnaryExpression39
    // for the same symbol.
    return new StateUnaryExpression21(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // A second sign enters StateMinus23, where each further sign recurses and only single-sign
    // stacks are kept.
    return new StateMinus23(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {
    return new StateAtomicExpression21(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject21(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble21(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong21(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString21(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier22(getFactory(), symbol, this);
  }

  @SuppressWarnings("unchecked")
  public List<Object> stack() {
    // The unchecked cast is consistent with the prev type that the constructor takes.
    final StackState<Expression, ? extends State> prev = (StackState<Expression, ? extends State>) getPrev();
    // Fixed-size list [preceding expression, Minus] in push order.
    return Arrays.asList(new Object[]{prev.getNode(), getNode()});
  }
}
