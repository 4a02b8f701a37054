/*
 * Parser state for a Minus pushed after an Expression state. It accepts multiplicative, unary and
 * atomic symbols, and its unary and atomic targets are the 25-numbered states shared with StateLt2
 * and StateLtEqual2. Another sign continues in StateMinus27, and stack() returns the earlier
 * expression with this sign.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor must be a StackState over Expression, because stack() casts to that type.
 */
public class StateMinus44 extends StackState<Minus, StackState<Expression, ? extends State>> {
  public StateMinus44(QueryFactory factory, Minus node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitMultiplicativeExpression(Expression symbol) {
    // A multiplicative expression goes to StateMultiplicativeExpression39.
    return new StateMultiplicativeExpression39(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    return new StateUnaryExpression25(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // A following Minus leads to StateMinus27. For example, '- - x' here yields StateMinus44, then
    // StateMinus27, then StateIdentifier26.
    return new StateMinus27(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {
    return new StateAtomicExpression25(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject25(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble25(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong25(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString25(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier26(getFactory(), symbol, this);
  }

  @SuppressWarnings("unchecked")
  public List<Object> stack() {
    // The cast matches the prev type that the constructor requires.
    final StackState<Expression, ? extends State> prev = (StackState<Expression, ? extends State>) getPrev();
    // Returns [preceding expression, Minus] as a fixed-size list.
    return Arrays.asList(new Object[]{prev.getNode(), getNode()});
  }
}
