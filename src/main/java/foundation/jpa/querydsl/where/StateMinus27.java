/*
 * Parser state for a Minus with any State as predecessor. It sends atomic symbols to the
 * 25-numbered states, the set used by StateLt2, StateLtEqual2 and StateMinus44. Each visit wraps
 * the symbol in a successor linked back through prev, and consecutive signs recurse into this
 * class.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateMinus27 extends StackState<Minus, State> {
  public StateMinus27(QueryFactory factory, Minus node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    // The unary result goes to StateUnaryExpression40. The states that merely reach this operand
    // level use StateUnaryExpression25 for the same symbol.
    return new StateUnaryExpression40(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // Stacked signs chain StateMinus27 objects. For example, '- - x' ends at StateIdentifier26 two
    // links down.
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

  public List<Object> stack() {
    // Lists only the Minus node, because prev carries no known node type.
    return Arrays.asList(new Object[]{getNode()});
  }
}
