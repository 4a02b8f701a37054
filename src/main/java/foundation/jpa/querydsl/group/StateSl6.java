/*
 * Parser state reached when an Sl token is shifted onto a state holding an Expression; it waits
 * for the right operand. Each visit method shifts the incoming symbol by building the next state
 * with this one as its predecessor, so the chain of prev links forms the parse stack. Literals,
 * identifiers, a leading Minus or an LPar each open their own successor state, and an
 * already-reduced unary or atomic Expression moves straight on.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bound on prev ensures the state below holds an Expression, which is why stack() can
 * read it as the left operand without a cast.
 */
public class StateSl6 extends StackState<Sl, StackState<Expression, ? extends State>> {
  public StateSl6(GroupFactory factory, Sl node, StackState<Expression, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpression(Expression symbol) {
    return new StateUnaryExpression44(getFactory(), symbol, this);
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
   * Returns the two symbols this state and its predecessor hold, deepest first: the left
   * Expression, then the Sl token.
   */
  public List<Object> stack() {
    StackState<Expression, ? extends State> previous = this.getPrev();
    return Arrays.asList(previous.getNode(),
        this.getNode());
  }
}
