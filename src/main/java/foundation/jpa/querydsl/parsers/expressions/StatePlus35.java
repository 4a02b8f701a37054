/*
 * Stands for the point in parsing where an Expression has been read and followed by a plus, with
 * the right-hand operand still to come. Symbols arriving next are handled by visit methods that
 * each create a successor state carrying the symbol, the same factory and a link back to this
 * state. Returning that successor moves the parse forward, while the link keeps the plus and the
 * left operand reachable.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Type parameters tie this state to a Plus node sitting directly above an Expression-bearing
 * state, which stack() relies on.
 */
public class StatePlus35
    extends StackState<Plus,
        StackState<Expression<?>, ? extends State>> {

  /**
   * The factory and predecessor given here are passed to the superclass, and every successor later
   * reuses the factory through getFactory().
   */
  public StatePlus35(SelectRules factory, Plus node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny184(getFactory(), symbol, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
    return new StateUnaryExpressionOfAny132(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(final Minus symbol) {
    return new StateMinus158(getFactory(), symbol, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
    return new StateAtomicExpressionOfAny132(getFactory(), symbol, this);
  }

  /**
   * An opening parenthesis after the plus starts a nested operand in its own state, with this
   * state kept as predecessor so the outer sum is not lost.
   */
  @Override
  public State visitLPar(final LPar symbol) {
    return new StateLPar195(getFactory(), symbol, this);
  }

  @Override
  public State visitIdentifier(final Identifier symbol) {
    return new StateIdentifier138(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$(@Named("count") final Token symbol) {
    return new StateToken$$132(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") final Token symbol) {
    return new StateToken$$$132(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") final Token symbol) {
    return new StateToken$$$$132(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") final Token symbol) {
    return new StateToken$$$$$132(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") final Token symbol) {
    return new StateToken$$$$$$132(getFactory(), symbol, this);
  }

  @Override
  public State visitObject(final Object symbol) {
    return new StateObject132(getFactory(), symbol, this);
  }

  @Override
  public State visitDouble(final Double symbol) {
    return new StateDouble132(getFactory(), symbol, this);
  }

  @Override
  public State visitLong(final Long symbol) {
    return new StateLong132(getFactory(), symbol, this);
  }

  @Override
  public State visitString(final String symbol) {
    return new StateString132(getFactory(), symbol, this);
  }

  @Override
  public State visitTrue(final True symbol) {
    return new StateTrue132(getFactory(), symbol, this);
  }

  @Override
  public State visitFalse(final False symbol) {
    return new StateFalse132(getFactory(), symbol, this);
  }

  /**
   * Returns a fixed-size two-element list built from Arrays.asList: the Expression from the
   * previous state first, then this Plus. For a + read so far it is [a, +]; adding or removing
   * elements throws UnsupportedOperationException.
   */
  @SuppressWarnings("unchecked")
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> prevState =
        (StackState<Expression<?>, ? extends State>) getPrev();
    final List<Object> stack = new ArrayList<>();
    stack.add(prevState.getNode());
    stack.add(getNode());
    return Arrays.asList(stack.toArray());
  }
}
