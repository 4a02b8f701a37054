/*
 * Parser state holding a dot that follows an expression; on an Identifier it shifts to
 * StateIdentifier51, passing itself as the predecessor so the expression, dot and name stay
 * chained.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot2 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

  public StateDot2(SelectRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier51(getFactory(), symbol, this);
  }

  /**
   * Returns the expression then the dot, oldest first.
   */
  public List<Object> stack() {
    // The predecessor's node is the expression that preceded the dot.
    final StackState<Expression<?>, ? extends State> _prev = getPrev();
    return Arrays.asList(_prev.getNode(), getNode());
  }

}
