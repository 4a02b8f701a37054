/*
 * Parser state holding a Star token shifted after an Expression, waiting for the operand on its
 * right. The operand can start as a String, Long, Double, Identifier, Object, Minus or LPar, or
 * can arrive already reduced to a unary or atomic Expression. Each case returns a new successor
 * linked back to this state. The choice of successor class is the only thing that distinguishes
 * this state from the other Star states.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor must be a StackState over Expression, so the left operand is always reachable
 * through getPrev().getNode().
 */
public class StateStar5 extends StackState<Star, StackState<Expression, ? extends State>> {
  public StateStar5(GroupFactory factory, Star node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    return new StateUnaryExpression37(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus14(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {
    return new StateAtomicExpression12(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject12(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar15(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble12(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong12(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString12(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier13(getFactory(), symbol, this);
  }

  /**
   * Two entries, deepest first: the Expression below and this Star token.
   */
  public List<Object> stack() {
    StackState<Expression, ? extends State> previous = this.getPrev();
    return Arrays.asList(previous.getNode(),
        this.getNode());
  }
}
