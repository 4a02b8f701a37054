/*
 * Parser state entered once a Star token follows a state holding an Expression; it expects the
 * right-hand operand. Incoming symbols are shifted by constructing the matching successor state.
 * Each successor gets the shared factory and this state as its predecessor, and the returned state
 * becomes the new top of the stack. Symbols without an override here fall to the inherited State
 * handling.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;

import java.util.Arrays;
import java.util.List;

public class StateStar1 extends StackState<Star, StackState<Expression, ? extends State>> {
  public StateStar1(GroupFactory factory, Star node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    return new StateUnaryExpression7(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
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
  public State visitLPar(LPar symbol) {
    return new StateLPar1(getFactory(), symbol, this);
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

  /**
   * Rebuilds the two stack entries this state covers, deepest first: the left Expression from the
   * predecessor, then this Star token.
   */
  public List<Object> stack() {
    StackState<Expression, ? extends State> previous = this.getPrev();
    return Arrays.asList(previous.getNode(),
        this.getNode());
  }
}
