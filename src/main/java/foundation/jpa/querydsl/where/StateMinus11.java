/*
 * Parser state for a Minus with an arbitrary State as predecessor. Its atomic symbols lead to the
 * 9-numbered states shared with StateLtEqual1 and StateMinus40. Each visit pushes the symbol as a
 * successor state linked back here, and a second Minus loops into this same class.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;

import java.util.Arrays;
import java.util.List;

public class StateMinus11 extends StackState<Minus, State> {
  public StateMinus11(QueryFactory factory, Minus node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    // A unary expression completed under this sign goes to StateUnaryExpression38 and not to
    // StateUnaryExpression9. This keeps the negated case separate, even though the atomic targets
    // match StateLtEqual1.
    return new StateUnaryExpression38(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // Repeated signs chain StateMinus11 instances, so '- - 3' puts two of them before StateLong9.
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

  public List<Object> stack() {
    // A single entry, because nothing about the predecessor's node is known from a plain State.
    return Arrays.asList(new Object[]{getNode()});
  }
}
