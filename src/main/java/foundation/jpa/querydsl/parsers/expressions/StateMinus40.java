/*
 * Parser state for a minus that begins an operand, where nothing before it in the same rule is an
 * expression, as in "-n". The minus is held as the node and the predecessor is any State. Every
 * visit method builds the successor for the incoming terminal or reduced nonterminal, with this
 * state as its predecessor. Unlike the states that follow an expression, this one accepts no
 * multiplicative expression.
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

public class StateMinus40 extends StackState<Minus, State> {
  public StateMinus40(SelectRules factory, Minus node, State prev) {
    super(factory, node, prev);
  }
  
  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // The reduced operand of the minus. The successor keeps this state as its predecessor, so the
    // minus stays on the chain.
    return new StateUnaryExpressionOfAny87(getFactory(), symbol, this);
  }
  
  @Override
  public State visitMinus(Minus symbol) {
    // Nested minus signs loop back into this class. For "- -n" the second StateMinus40 has the
    // first one as its predecessor.
    return new StateMinus40(getFactory(), symbol, this);
  }
  
  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
  }
  
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar59(getFactory(), symbol, this);
  }
  
  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier39(getFactory(), symbol, this);
  }
  
  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$37(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$37(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$37(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$37(getFactory(), symbol, this);
  }
  
  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$37(getFactory(), symbol, this);
  }
  
  @Override
  public State visitObject(Object symbol) {
    return new StateObject37(getFactory(), symbol, this);
  }
  
  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble37(getFactory(), symbol, this);
  }
  
  @Override
  public State visitLong(Long symbol) {
    return new StateLong37(getFactory(), symbol, this);
  }
  
  @Override
  public State visitString(String symbol) {
    return new StateString37(getFactory(), symbol, this);
  }
  
  @Override
  public State visitTrue(True symbol) {
    return new StateTrue37(getFactory(), symbol, this);
  }
  
  @Override
  public State visitFalse(False symbol) {
    return new StateFalse37(getFactory(), symbol, this);
  }
  
  /**
   * Returns just the minus.
   */
  public List<Object> stack() {
    // For "-n" after the minus has been read, the list is [minus].
    return Arrays.asList(getNode());
  }
}
