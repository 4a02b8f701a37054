/*
 * Parser state entered after an Sl symbol is shifted on top of an Expression, waiting for the
 * right-hand operand. It has the same transitions as the other Sl states, targeting its own
 * successors such as StateUnaryExpression58 and StateIdentifier26. Each visit method pushes its
 * target with this state as predecessor.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;

import java.util.Arrays;
import java.util.List;

public class StateSl7 extends StackState<Sl, StackState<Expression, ? extends State>> {

  public StateSl7(QueryFactory factory, Sl node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    // Receives the operand once a state above has reduced it; because the new frame points back
    // here, the Expression and Sl remain below it.
    return new StateUnaryExpression58(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // Minus here can only start the operand, since no operand follows the Sl yet.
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
    // Numeric and string literals each get their own state, which keeps the value until a later
    // reduction.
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
    // Yields the left Expression, then the Sl node.
    final StackState<Expression, ? extends State> _s0 = (StackState<Expression, ? extends State>) this.getPrev();
    return Arrays.asList(_s0.getNode(), this.getNode());
  }

}
