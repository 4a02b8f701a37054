/*
 * Parser state for a Minus whose predecessor can be any State. It overrides visits for unary-level
 * and atomic symbols but not for multiplicative or additive expressions. Each accepted symbol
 * becomes a new state chained to this one, and repeated signs stay inside this class.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateMinus1 extends StackState<Minus, State> {
  public StateMinus1(QueryFactory factory, Minus node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    return new StateUnaryExpression3(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // A further Minus recurses into StateMinus1. For example, '- - x' builds StateMinus1, then
    // StateMinus1, then StateIdentifier1, one link per sign.
    return new StateMinus1(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {
    // The atomic targets are the 1-numbered states that StateMinus3 also uses.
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

  public List<Object> stack() {
    // Only this node is listed, because prev is typed as a plain State and no node type can be
    // assumed for it.
    return Arrays.asList(new Object[]{getNode()});
  }
}
