/*
 * Parser state reached when a left parenthesis is read right after a Token. It keeps that LPar as
 * its node and the Token's state as its predecessor. Each visit method takes the next symbol and
 * returns a new state that wraps it, with this state as its predecessor. That symbol is either a
 * raw token (Not, Minus, Identifier, a literal) or an Expression or Case already built from
 * earlier input. The chain of predecessor links is therefore the parse stack, which stack() reads
 * back as plain nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix what lies beneath this state, an LPar on top of a Token state, so stack()
 * needs only one getPrev() step.
 */
public class StateLPar22 extends StackState<LPar, StackState<Token, ? extends State>> {

  /**
   * The factory passed here is handed unchanged to every successor through getFactory(), so all
   * states of one parse share one OrderRules.
   */
  public StateLPar22(OrderRules factory, LPar node, StackState<Token, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitExpressionOfAny(Expression<?> symbol) {
    // A finished expression inside the parentheses goes to StateExpressionOfAny23; StateLPar246
    // differs from this class only here, sending it to StateExpressionOfAny95, so the two states
    // cannot be merged.
    return new StateExpressionOfAny23(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitCase(Case symbol) {
    return new StateCase3(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitNot(Not symbol) {
    return new StateNot4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitRelationalExpressionOfAny(Expression<?> symbol) {
    return new StateRelationalExpressionOfAny3(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny3(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus5(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // A nested parenthesis pushes another LPar state, so each level of nesting adds one link to
    // the predecessor chain.
    return new StateLPar5(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitToken$$$$$$(@Named("count") Token symbol) {
    return new StateToken$$$$$$4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitToken$$$$$$$(@Named("sum") Token symbol) {
    return new StateToken$$$$$$$4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$$$$$4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$$$$$4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$$$$$4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitObject(Object symbol) {
    // Literal operands (Object, Double, Long, String, True, False) are pushed the same way, each
    // into its own state with this LPar beneath it.
    return new StateObject4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitString(String str) {
    return new StateString4(getFactory(), str, StateLPar22.this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue4(getFactory(), symbol, StateLPar22.this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse4(getFactory(), symbol, StateLPar22.this);
  }

  /**
   * Returns the nodes bottom-first: the Token found one step down, then this LPar, e.g. [token,
   * lpar] for a token followed by "(".
   */
  public List<Object> stack() {
    StackState<Token, ? extends State> previousState = (StackState<Token, ? extends State>) getPrev();
    return Arrays.asList(previousState.getNode(), getNode());
  }

}
