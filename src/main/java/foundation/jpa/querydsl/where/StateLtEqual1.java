/*
 * Parser state that holds an LtEqual symbol pushed after an Expression state, and waits for the
 * right-hand operand. Each visit shifts the next symbol by constructing a successor state chained
 * to this one through prev. Its atomic, Minus and unary targets are the 9-numbered states, which
 * StateMinus11 and StateMinus40 also use, and stack() reports the held left operand with the
 * comparison symbol.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor must be a StackState over Expression, because stack() casts to that type to
 * fetch the left operand.
 */
public class StateLtEqual1 extends StackState<LtEqual, StackState<Expression, ? extends State>> {
  public StateLtEqual1(QueryFactory factory, LtEqual node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitExpression(Expression rhs) {
    // A complete Expression moves to StateExpression13, unlike StateLtEqual2, which uses
    // StateExpression24 for the same symbol.
    return new StateExpression13(getFactory(), rhs, this);
  }

  @Override
  public State visitAdditiveExpression(Expression rhs) {
    return new StateAdditiveExpression7(getFactory(), rhs, this);
  }

  @Override
  public State visitMultiplicativeExpression(Expression rhs) {
    return new StateMultiplicativeExpression7(getFactory(), rhs, this);
  }

  @Override
  public State visitUnaryExpression(Expression rhs) {
    // A finished unary expression goes to StateUnaryExpression9. StateMinus11 sends the same
    // symbol to StateUnaryExpression38, which keeps a negated operand apart from a bare one.
    return new StateUnaryExpression9(getFactory(), rhs, this);
  }

  @Override
  public State visitMinus(Minus rhs) {
    return new StateMinus11(getFactory(), rhs, this);
  }

  @Override
  public State visitAtomicExpression(Expression rhs) {
    return new StateAtomicExpression9(getFactory(), rhs, this);
  }

  @Override
  public State visitObject(Object rhs) {
    return new StateObject9(getFactory(), rhs, this);
  }

  @Override
  public State visitDouble(Double rhs) {
    return new StateDouble9(getFactory(), rhs, this);
  }

  @Override
  public State visitLong(Long rhs) {
    return new StateLong9(getFactory(), rhs, this);
  }

  @Override
  public State visitString(String rhs) {
    return new StateString9(getFactory(), rhs, this);
  }

  @Override
  public State visitIdentifier(Identifier rhs) {
    return new StateIdentifier9(getFactory(), rhs, this);
  }

  @SuppressWarnings("unchecked")
  public List<Object> stack() {
    // The unchecked cast matches the type that the constructor requires for prev.
    final StackState<Expression, ? extends State> lhs$ = (StackState<Expression, ? extends State>) getPrev();
    // Two entries in push order, [left operand, LtEqual], in a fixed-size list that rejects add
    // and remove.
    return Arrays.asList(new Object[]{lhs$.getNode(), getNode()});
  }
}
