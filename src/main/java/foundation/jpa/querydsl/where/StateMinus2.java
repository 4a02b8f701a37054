/*
 * Parser state for a Minus preceded by any State. It accepts unary-level and atomic symbols and
 * routes them to the 2-numbered states that StateMinus9 also uses. Each visit returns a new state
 * whose prev is this one, and extra signs recur into StateMinus2.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateMinus2 extends StackState<Minus, State> {
  public StateMinus2(QueryFactory factory, Minus node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    // The unary result goes to StateUnaryExpression8, while StateMinus9 sends the same symbol to
    // StateUnaryExpression2.
    return new StateUnaryExpression8(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // Each additional Minus adds another StateMinus2 link. For example, two signs then a string
    // give StateMinus2, StateMinus2, StateString2.
    return new StateMinus2(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {
    return new StateAtomicExpression2(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject2(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble2(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong2(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString2(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier2(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // Returns just the Minus node, since prev is an untyped State.
    return Arrays.asList(new Object[]{getNode()});
  }
}
