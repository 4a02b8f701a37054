/*
 * Holds a left operand and a ">=" token and shifts the pieces of the right operand. Each handler
 * creates a successor state whose prev is this state. It uses the same family of operand states as
 * StateGt2 (18, 20, 25, 26, 27), not the family used by StateGtEqual1. Completed Expression kinds
 * come back here when the states above reduce.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * This shares all targets with StateGt2 except visitExpression.
 */
public class StateGtEqual2 extends StackState<GtEqual, StackState<Expression, ? extends State>> {
  public StateGtEqual2(QueryFactory factory, GtEqual node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitExpression(Expression symbol) {
    // StateGt2 goes to StateExpression21 here; this is the only point where ">=" and ">" differ in
    // this family.
    return new StateExpression23(getFactory(), symbol, this);
  }

  @Override
  public State visitAdditiveExpression(Expression symbol) {
    return new StateAdditiveExpression18(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpression(Expression symbol) {
    return new StateMultiplicativeExpression20(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    return new StateUnaryExpression25(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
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
    // Identifiers go to StateIdentifier26, while the other raw symbols use successors numbered 25.
    return new StateIdentifier26(getFactory(), symbol, this);
  }

  /**
   * Returns two cells bottom first: left operand, then GtEqual.
   */
  public List<Object> stack() {
    StackState<Expression, ? extends State> tmp1 = getPrev();
    return Arrays.asList(tmp1.getNode(), getNode());
  }
}
