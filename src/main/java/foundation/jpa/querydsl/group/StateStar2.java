/*
 * Parser state for a Star following an Expression, with its own set of successor states
 * (StateMinus4, StateLPar3 and the rest) that differ from those of the other Star states for the
 * same input. Each visit method is a shift: it wraps the symbol in a fresh successor linked back
 * to this state and returns it as the new stack top. This state defines no reductions of its own.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;

import java.util.Arrays;
import java.util.List;

public class StateStar2 extends StackState<Star, StackState<Expression, ? extends State>> {
  public StateStar2(GroupFactory factory, Star node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    return new StateUnaryExpression25(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus4(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {
    return new StateAtomicExpression3(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject3(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar3(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble3(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong3(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString3(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier3(getFactory(), symbol, this);
  }

  /**
   * Returns the predecessor's left Expression followed by this Star, in stack order from deepest
   * to top.
   */
  public List<Object> stack() {
    StackState<Expression, ? extends State> previous = this.getPrev();
    return Arrays.asList(previous.getNode(),
        this.getNode());
  }
}
