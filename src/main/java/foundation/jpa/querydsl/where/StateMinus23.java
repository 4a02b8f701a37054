/*
 * Parser state for a Minus whose predecessor can be any State. Its atomic targets are the
 * 21-numbered states and StateIdentifier22, shared with StateMinus42. Each accepted symbol is
 * pushed as a successor state with this object as prev, and repeated signs keep recursing here.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateMinus23 extends StackState<Minus, State> {
  public StateMinus23(QueryFactory factory, Minus node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    // A unary expression reduced under this sign moves to StateUnaryExpression39, a state that
    // StateMinus42 does not use for its own unary case.
    return new StateUnaryExpression39(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // Further signs nest StateMinus23 instances. For example, '- - 1.5' ends in StateDouble21
    // under two of them.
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

  public List<Object> stack() {
    // One entry only, because the predecessor is a plain State.
    return Arrays.asList(new Object[]{getNode()});
  }
}
