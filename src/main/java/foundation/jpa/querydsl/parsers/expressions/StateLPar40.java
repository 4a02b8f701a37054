/*
 * Parser state for an opening parenthesis that sits directly on a negation token, so the stack
 * beneath it holds only the Not symbol. Each visit method pushes a new state that records the
 * incoming symbol, the SelectRules factory and this state as its previous link. The transitions
 * cover complete expressions, each expression level, nested negations and parentheses,
 * identifiers, aggregate tokens and literal values. Its targets are separate state classes from
 * those used inside a dotted call's parentheses. This class defines no transition for a closing
 * parenthesis or for a comma-separated list.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The generic type limits what lies directly below to a Not state; anything deeper is left as an
 * unknown State.
 */
public class StateLPar40 extends StackState<LPar, StackState<Not, ? extends State>> {
  public StateLPar40(SelectRules factory, LPar node, StackState<Not, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitExpressionOfAny(Expression<?> symbol) {
    // A complete expression goes to StateExpressionOfAny26, which still has this parenthesis and
    // the Not beneath it.
    return new StateExpressionOfAny26(getFactory(), symbol, this);
  }

  @Override
  public State visitCase(Case symbol) {
    return new StateCase3(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
  }

  @Override
  public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
    return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
  }

  @Override
  public State visitNot(Not symbol) {
    // A second negation inside the parentheses stacks another Not state above this one, so
    // repeated negations each add a link.
    return new StateNot4(getFactory(), symbol, this);
  }

  @Override
  public State visitRelationalExpressionOfAny(Expression<?> symbol) {
    return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
  }

  @Override
  public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
    return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus5(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // A nested parenthesis goes to StateLPar5, not back to this class, because its previous state
    // is a parenthesis rather than a Not.
    return new StateLPar5(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$(@Named("count")  Token symbol) {
    // Aggregate tokens, matched by their @Named values such as count, shift to their own states;
    // all five keep this state as prev.
    return new StateToken$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum")  Token symbol) {
    return new StateToken$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg")  Token symbol) {
    return new StateToken$$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min")  Token symbol) {
    return new StateToken$$$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max")  Token symbol) {
    return new StateToken$$$$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    return new StateObject4(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble4(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(Long symbol) {
    return new StateLong4(getFactory(), symbol, this);
  }

  @Override
  public State visitString(String symbol) {
    return new StateString4(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(True symbol) {
    return new StateTrue4(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(False symbol) {
    return new StateFalse4(getFactory(), symbol, this);
  }

  /**
   * Returns just the negation token and this parenthesis, oldest first.
   */
  public List<Object> stack() {
    StackState<Not, ? extends State> not = getPrev();
    // Only two entries are returned because the type of prev fixes the stack no deeper than the
    // Not symbol.
    return Arrays.asList(not.getNode(), getNode());
  }

}
