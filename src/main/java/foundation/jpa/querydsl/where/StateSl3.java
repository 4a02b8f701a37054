/*
 * Parser state entered after an Sl symbol is shifted on top of an Expression, waiting for the
 * right-hand operand. Its transitions match StateSl1 in shape but target a separate group of
 * states, such as StateUnaryExpression44 and StateIdentifier9. Every visit method creates its
 * successor with this state as predecessor.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;

import java.util.Arrays;
import java.util.List;

public class StateSl3 extends StackState<Sl, StackState<Expression, ? extends State>> {

  public StateSl3(QueryFactory factory, Sl node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    // Receives an operand that a higher state has reduced; the new frame keeps this one as its
    // predecessor so the operator's left side is still reachable.
    return new StateUnaryExpression44(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // A leading Minus opens the operand, since nothing yet stands after the Sl.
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
    // Literal values are each pushed into their own state, which holds the value until a later
    // reduction.
    return new StateString9(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier9(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // Yields the left Expression, then the Sl node.
    final StackState<Expression, ? extends State> _s0 = (StackState<Expression, ? extends State>) this.getPrev();
    return Arrays.asList(_s0.getNode(), this.getNode());
  }

}
