/*
 * Sits after a left operand and a ">" token and waits for the right operand; no handler here
 * reduces. Raw symbols (Object, Double, Long, String, Identifier, Minus) start the operand. The
 * Expression kinds come back here when states above reduce and call into this one, as
 * StateIdentifier1 does through visitObject. Each handler shifts by building a successor state
 * whose prev is this state.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

/**
 * Apart from visitExpression, every target is the same as in StateGtEqual1, so edits to those
 * shared operand states affect the right side of both ">" and ">=".
 */
public class StateGt1 extends StackState<Gt, StackState<Expression, ? extends State>> {
  public StateGt1(QueryFactory factory, Gt node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitExpression(Expression symbol) {
    // Only this target tells this state apart from StateGtEqual1, which sends a finished
    // Expression to StateExpression12.
    return new StateExpression10(getFactory(), symbol, this);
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
    // A leading minus is shifted as a token rather than folded into a literal, so "-5" arrives as
    // Minus followed by Long.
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
   * Returns the left operand and then the Gt token; no right operand is on the stack yet.
   */
  public List<Object> stack() {
    StackState<Expression, ? extends State> tmp1 = getPrev();
    return Arrays.asList(tmp1.getNode(), getNode());
  }
}
