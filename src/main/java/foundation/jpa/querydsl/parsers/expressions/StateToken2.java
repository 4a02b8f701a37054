/*
 * Parser state whose stack top is a Token resting on a state that holds an Expression. Each visit
 * method takes the next symbol and returns a new successor state, built with the same SelectRules
 * factory and with this state as its prev, so the prev links form the parse stack. stack() reads
 * back the two nodes of this top segment.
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

public class StateToken2 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
  /**
   * The prev type requires the state below to hold an Expression node; the factory given here is
   * what getFactory() passes on to each successor.
   */
  public StateToken2(SelectRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  /**
   * Only a new state is built here; this one is left unchanged and stays reachable through the
   * successor's prev link.
   */
  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny48(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus2(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar2(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier2(getFactory(), symbol, this);
  }

  /**
   * The Named label "count" selects StateToken$$2; the sum, avg, min and max labels below each go
   * to their own class.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$2(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$2(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$2(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$2(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$2(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject2(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble2(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong2(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString2(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue2(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse2(getFactory(), symbol, this);
  }

  /**
   * Deepest node first: an Expression e below and Token t here give [e, t]. Arrays.asList fixes
   * the list at two elements, so add or remove throws UnsupportedOperationException.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> previous = getPrev();
    return Arrays.asList(previous.getNode(),
      getNode());
  }
}
