/*
 * Holds a Token pushed on top of a parser state whose node is a QueryDSL Expression, and picks the
 * next state from whichever symbol arrives next. Each visit method shifts: it builds a new state
 * around the incoming symbol, passes along the same SelectRules factory, and links this object as
 * that state's predecessor. Following the prev links gives the parse stack, and stack() reads its
 * top two entries back.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters fix this node as a Token and require the predecessor to hold an Expression,
 * so any prev passed in must have that shape.
 */
public class StateToken$1 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
  public StateToken$1(SelectRules factory, Token node,
      StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // The new state gets the expression as its node and this object as prev, so it sits one level
    // above this token on the stack.
    return new StateUnaryExpressionOfAny23(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus1(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar1(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier1(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$1(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$1(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$1(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$1(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$1(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    // The Object, Double, Long, String, True and False visits follow the same shift pattern, with
    // one successor class per symbol kind.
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
  public State visitTrue(True symbol) {
    return new StateTrue1(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse1(getFactory(), symbol, this);
  }

/**
 * Returns the top two stack entries, lower one first: for an expression e under token t the result
 * is [e, t]. Arrays.asList gives a fixed-size list, and states further down the chain are not
 * included.
 */
public List<Object> stack() {
    StackState<Expression<?>, ? extends State> previous = getPrev();
    return Arrays.asList(previous.getNode()  , this.getNode());
  }

}
