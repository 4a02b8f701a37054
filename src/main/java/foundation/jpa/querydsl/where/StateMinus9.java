/*
 * Parser state for a Minus that follows an Expression state. It takes a multiplicative, unary or
 * atomic next symbol, routing unary and atomic ones to the 2-numbered states that StateMinus2 also
 * uses. An extra sign switches to StateMinus2, and stack() pairs the held expression with this
 * sign.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * The prev type is a StackState over Expression, and stack() relies on it to read the earlier
 * operand.
 */
public class StateMinus9 extends StackState<Minus, StackState<Expression, ? extends State>> {
  public StateMinus9(QueryFactory factory, Minus node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitMultiplicativeExpression(Expression symbol) {
    // A multiplicative expression moves to StateMultiplicativeExpression28.
    return new StateMultiplicativeExpression28(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    // A unary expression goes to StateUnaryExpression2, while StateMinus2 uses
    // StateUnaryExpression8 after a repeated sign.
    return new StateUnaryExpression2(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // A second Minus continues in StateMinus2, whose stack() holds only its own sign.
    return new StateMinus2(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {
    return new StateAtomicExpression2(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject2(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble2(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong2(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString2(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier2(getFactory(), symbol, this);
  }

  @SuppressWarnings("unchecked")
  public List<Object> stack() {
    // The unchecked cast agrees with the prev type that the constructor enforces.
    final StackState<Expression, ? extends State> prev = (StackState<Expression, ? extends State>) getPrev();
    // Yields [preceding expression, Minus], a fixed-size list in push order.
    return Arrays.asList(new Object[]{prev.getNode(), getNode()});
  }
}
