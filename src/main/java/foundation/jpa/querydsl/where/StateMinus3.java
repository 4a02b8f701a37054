/*
 * Parser state for a Minus pushed on top of an Expression state. Unlike StateMinus1, it also
 * accepts a multiplicative expression. Its atomic targets are the 1-numbered states, and a second
 * sign drops into StateMinus1. stack() therefore returns both the preceding expression and this
 * sign.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * The prev type must be a StackState over Expression, since stack() casts to it to read the
 * preceding operand.
 */
public class StateMinus3 extends StackState<Minus, StackState<Expression, ? extends State>> {
  public StateMinus3(QueryFactory factory, Minus node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitMultiplicativeExpression(Expression symbol) {
    // Only this Minus family, with an Expression predecessor, overrides
    // visitMultiplicativeExpression. Here the target is StateMultiplicativeExpression15.
    return new StateMultiplicativeExpression15(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    return new StateUnaryExpression1(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // A second Minus moves to StateMinus1, whose prev is a plain State. From then on, each later
    // sign recurses in StateMinus1 and records only its own node.
    return new StateMinus1(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {
    return new StateAtomicExpression1(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject1(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble1(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong1(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString1(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier1(getFactory(), symbol, this);
  }

  @SuppressWarnings("unchecked")
  public List<Object> stack() {
    // The unchecked cast agrees with the prev type that the constructor requires.
    final StackState<Expression, ? extends State> prev = (StackState<Expression, ? extends State>) getPrev();
    // Yields [preceding expression, Minus] in push order, as a fixed-size list.
    return Arrays.asList(new Object[]{prev.getNode(), getNode()});
  }
}
