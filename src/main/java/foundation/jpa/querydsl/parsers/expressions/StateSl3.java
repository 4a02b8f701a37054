/*
 * Parser state for an Sl node pushed directly above a state whose node is an Expression. Each
 * incoming symbol is handled by one visit method, which creates a new state holding that symbol
 * and links it back to this one as prev; no state is modified in place. All successors share the
 * SelectRules factory taken from this state. stack() exposes the Expression and Sl nodes for
 * whoever consumes them.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateSl3 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {

  /**
   * node is the Sl just shifted. prev is typed to carry an Expression, and stack() depends on that
   * when it casts getPrev().
   */
  public StateSl3(SelectRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // The visit method that is called, rather than the Expression's class, picks between the unary
    // and atomic successors, since both take the same parameter type.
    return new StateUnaryExpressionOfAny71(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    // Like every other visit here, a Minus does not reduce anything at this point; it is pushed as
    // a new state on top of this one.
    return new StateMinus5(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar5(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier4(getFactory(), symbol, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token symbol) {
    return new StateToken$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token symbol) {
    return new StateToken$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token symbol) {
    return new StateToken$$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$$4(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(Object symbol) {
    // Each value type gets its own successor: Object, Double, Long and String, plus the True and
    // False symbols, and each is pushed with this state as its predecessor.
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

  public List<Object> stack() {

    // This unchecked cast is not verified against the generic arguments at run time. The list
    // built below is ordered bottom to top, with the Expression first and then the Sl.
    @SuppressWarnings("unchecked")
    StackState<Expression<?>, ? extends State> stack1 = (StackState<Expression<?>, ? extends State>) getPrev();
    // Only the two topmost nodes are returned.

    return Arrays.asList(stack1.getNode(), getNode());
  }
}
