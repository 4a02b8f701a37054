/*
 * Parser state that holds an LtEqual symbol after an Expression state and accepts the right-hand
 * operand. Apart from visitExpression, its targets match StateLt2 exactly: the 25-numbered atomic
 * states, StateMinus27 and StateAdditiveExpression18. Each visit builds the successor with this
 * object as prev, and stack() returns the two symbols collected so far.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * Declares the same predecessor type as StateLt2, a StackState over Expression, and stack() relies
 * on it.
 */
public class StateLtEqual2 extends StackState<LtEqual, StackState<Expression, ? extends State>> {
  public StateLtEqual2(QueryFactory factory, LtEqual node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitExpression(Expression rhs) {
    // An Expression goes to StateExpression24, while StateLt2 uses StateExpression22. This is the
    // only route that separates <= from < here.
    return new StateExpression24(getFactory(), rhs, this);
  }

  @Override
  public State visitAdditiveExpression(Expression rhs) {
    return new StateAdditiveExpression18(getFactory(), rhs, this);
  }

  @Override
  public State visitMultiplicativeExpression(Expression rhs) {
    return new StateMultiplicativeExpression20(getFactory(), rhs, this);
  }

  @Override
  public State visitUnaryExpression(Expression rhs) {
    return new StateUnaryExpression25(getFactory(), rhs, this);
  }

  @Override
  public State visitMinus(Minus rhs) {
    return new StateMinus27(getFactory(), rhs, this);
  }

  @Override
  public State visitAtomicExpression(Expression rhs) {
    return new StateAtomicExpression25(getFactory(), rhs, this);
  }

  @Override
  public State visitObject(Object rhs) {
    return new StateObject25(getFactory(), rhs, this);
  }

  @Override
  public State visitDouble(Double rhs) {
    return new StateDouble25(getFactory(), rhs, this);
  }

  @Override
  public State visitLong(Long rhs) {
    return new StateLong25(getFactory(), rhs, this);
  }

  @Override
  public State visitString(String rhs) {
    return new StateString25(getFactory(), rhs, this);
  }

  @Override
  public State visitIdentifier(Identifier rhs) {
    return new StateIdentifier26(getFactory(), rhs, this);
  }

  @SuppressWarnings("unchecked")
  public List<Object> stack() {
    // The unchecked cast is consistent with the prev type that the constructor takes.
    final StackState<Expression, ? extends State> lhs$ = (StackState<Expression, ? extends State>) getPrev();
    // Yields [left operand, LtEqual], a fixed-size list backed by the new array.
    return Arrays.asList(new Object[]{lhs$.getNode(), getNode()});
  }
}
