/*
 * Parser state entered when a minus follows an already parsed expression, as in "a - b" once "a"
 * has been read. Its node is the minus, and its predecessor is the state that holds the left
 * expression. Each visit method shifts one symbol by building the matching successor state with
 * this state as its predecessor. The symbol may be a terminal (literal, identifier, parenthesis,
 * aggregate keyword) or a nonterminal handed back by a reduction. stack() gives a later reduction
 * the left operand and the minus.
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

public class StateMinus281 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
  public StateMinus281(SelectRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }
  
  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny201(getFactory(), symbol, this);
  }
  
  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny206(getFactory(), symbol, this);
  }
  
  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus247(getFactory(), symbol, this);
  }
  
  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
  }
  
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
  
  public List<Object> stack() {
    // The raw cast holds because the constructor accepts a StackState over an Expression as the
    // predecessor. For "x - 2" read up to the minus, the list is [x expression, minus], oldest
    // first.
    StackState<Expression<?>, ? extends State> _prev = (StackState) getPrev();
    return Arrays.asList(_prev.getNode(),getNode());
  }
}
