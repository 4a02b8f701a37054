/*
 * Parser state that holds an Lt symbol pushed after an Expression state, and waits for the
 * right-hand operand. Each visit method shifts the incoming symbol by wrapping it in a new state
 * whose predecessor is this object. The states therefore form a chain back to the left operand,
 * and stack() reads the two symbols held so far.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters pin the predecessor to a StackState over Expression, which stack() depends
 * on when it reads the left operand.
 */
public class StateLt2 extends StackState<Lt, StackState<Expression, ? extends State>> {
  public StateLt2(QueryFactory factory, Lt node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitExpression(Expression rhs) {
    // A complete Expression moves to StateExpression22. Every other operand form goes to the same
    // state as in StateLtEqual2, so this call is the only point where the two comparisons take
    // different paths.
    return new StateExpression22(getFactory(), rhs, this);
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
    // The unchecked cast matches the StackState-over-Expression type that the constructor requires
    // for prev.
    final StackState<Expression, ? extends State> lhs$ = (StackState<Expression, ? extends State>) getPrev();
    // Returns [left operand node, Lt node] in push order. Arrays.asList yields a fixed-size list,
    // so add or remove on it throws UnsupportedOperationException.
    return Arrays.asList(new Object[]{lhs$.getNode(), getNode()});
  }
}
