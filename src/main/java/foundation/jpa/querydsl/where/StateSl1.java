/*
 * Parser state entered after an Sl symbol is shifted on top of an Expression, waiting for the
 * right-hand operand. Each visit method pushes a new state with this one as its predecessor. The
 * symbol types received are a leading Minus, literal values, an identifier, or an operand already
 * reduced elsewhere.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;

import java.util.Arrays;
import java.util.List;

public class StateSl1 extends StackState<Sl, StackState<Expression, ? extends State>> {

  public StateSl1(QueryFactory factory, Sl node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    // Called with an operand that a state above has already reduced; the new frame links back
    // here, so the Expression and Sl stay reachable beneath it.
    return new StateUnaryExpression19(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // A Minus here can only start the operand, since nothing has been pushed after Sl yet.
    return new StateMinus1(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {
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

  /**
   * Identifiers get their own state because they may still grow, for example into a construct with
   * parentheses, before becoming an operand.
   */
  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier1(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // The cast restates the declared type of prev; the list is the left Expression followed by the
    // Sl node.
    final StackState<Expression, ? extends State> _s0 = (StackState<Expression, ? extends State>) this.getPrev();
    return Arrays.asList(_s0.getNode(), this.getNode());
  }

}
