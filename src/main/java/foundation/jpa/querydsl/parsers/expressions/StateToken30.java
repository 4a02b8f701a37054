/*
 * A Token sitting on top of an Expression state, as one step of a shift-based parse. For each kind
 * of symbol that may follow, a visit method creates the next state, hands on the SelectRules
 * factory and names this state as prev so the earlier nodes stay reachable. The numbered successor
 * classes here, for instance StateLPar296 and StateIdentifier216, are specific to this state.
 * stack() gives back the expression and token as a list.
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

public class StateToken30 extends StackState<Token, StackState<Expression<?>, ? extends State>> {
  /**
   * Forwards all three arguments to StackState and keeps nothing else, so the node and prev are
   * read back through getNode() and getPrev().
   */
  public StateToken30(SelectRules factory, Token node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny249(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus247(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
  }

  /**
   * An LPar leads to StateLPar296, which keeps this state as its prev so the token and expression
   * below are not lost.
   */
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar296(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier216(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$206(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$206(getFactory(), symbol, this);
  }

  /**
   * Plain literals of type Object, Double, Long and String, as well as the True and False symbols,
   * each get a successor numbered 206.
   */
  @Override
  public State visitObject(Object symbol) {
    return new StateObject206(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble206(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong206(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString206(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue206(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse206(getFactory(), symbol, this);
  }

  /**
   * For Expression e and Token t the result is [e, t]; because Arrays.asList builds it, the list
   * is fixed at two elements.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> previous = getPrev();
    return Arrays.asList(previous.getNode(),
      getNode());
  }
}
