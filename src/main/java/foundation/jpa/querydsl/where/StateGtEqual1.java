/*
 * Waits for the right operand of ">=" with a left operand and the GtEqual token already on the
 * stack. Each handler shifts by wrapping the incoming symbol in a successor state that keeps this
 * state as prev, and none of them reduces. Literals, identifiers and a leading minus open the
 * operand. Expression kinds return here after states above reduce.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * This shares every successor with StateGt1 except the one for a completed Expression, so the
 * operand states are reached from both operators.
 */
public class StateGtEqual1 extends StackState<GtEqual, StackState<Expression, ? extends State>> {
  public StateGtEqual1(QueryFactory factory, GtEqual node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitExpression(Expression symbol) {
    // This is the single point where ">=" diverges from ">": StateGt1 goes to StateExpression10
    // here.
    return new StateExpression12(getFactory(), symbol, this);
  }

  @Override
  public State visitAdditiveExpression(Expression symbol) {
    return new StateAdditiveExpression7(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpression(Expression symbol) {
    return new StateMultiplicativeExpression7(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    return new StateUnaryExpression9(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // Minus is shifted as a separate token, so "-5" arrives as Minus and then Long.
    return new StateMinus11(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {
    return new StateAtomicExpression9(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject9(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble9(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong9(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString9(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier9(getFactory(), symbol, this);
  }

  /**
   * Lists the left operand and the GtEqual token, bottom first; the right operand has not been
   * shifted.
   */
  public List<Object> stack() {
    StackState<Expression, ? extends State> tmp1 = getPrev();
    return Arrays.asList(tmp1.getNode(), getNode());
  }
}
