/*
 * Parser state for an Sl node resting on a state that holds an Expression. Parsing moves forward
 * through the visit methods: each one wraps the incoming symbol in a new successor state that
 * links back to this one. States are never mutated, so the chain of prev links is the parse stack
 * itself. Every state receives the same SelectRules factory, and stack() reads the Expression and
 * Sl nodes back out.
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

public class StateSl9 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {

  /**
   * prev must carry the Expression that precedes the Sl. stack() casts getPrev() to that type and
   * reads its node.
   */
  public StateSl9(SelectRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    // Both this method and visitAtomicExpressionOfAny receive Expression<?>, so only the method
    // called picks the successor state.
    return new StateUnaryExpressionOfAny154(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus40(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // An LPar is pushed as a new state on top of the Sl, leaving both lower nodes in place.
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
    // Object, Double, Long, String, True and False each map to their own successor state, and each
    // is constructed with this state as its prev.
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

  public List<Object> stack() {

    // This cast is unchecked because its type arguments are erased at run time. The list built
    // below places the Expression before the Sl and cannot grow or shrink.
    @SuppressWarnings("unchecked")
    StackState<Expression<?>, ? extends State> stack1 = (StackState<Expression<?>, ? extends State>) getPrev();
    // Only the top two nodes are returned.

    return Arrays.asList(stack1.getNode(), getNode());
  }
}
