/*
 * Parser state for a Star token after an Expression, shifting the next operand symbol into a new
 * state whose predecessor is this one. Its successors are the same classes that StateSl6 uses for
 * every symbol except an already-reduced unary expression. So the Star and Sl paths share their
 * handling of literals, identifiers, Minus and LPar, and part ways only at that step.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;

import java.util.Arrays;
import java.util.List;

public class StateStar6 extends StackState<Star, StackState<Expression, ? extends State>> {
  public StateStar6(GroupFactory factory, Star node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  /**
   * This is the one transition that differs from StateSl6 (StateUnaryExpression43 here versus 44
   * there), keeping the two operators on separate paths from the unary-expression step onward.
   */
  @Override
  public State visitUnaryExpression(Expression symbol) {
    return new StateUnaryExpression43(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus18(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpression(Expression symbol) {
    return new StateAtomicExpression16(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject16(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar20(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble16(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong16(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString16(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier17(getFactory(), symbol, this);
  }

  /**
   * Gives the left Expression then the Star token.
   */
  public List<Object> stack() {
    StackState<Expression, ? extends State> previous = this.getPrev();
    return Arrays.asList(previous.getNode(),
        this.getNode());
  }
}
