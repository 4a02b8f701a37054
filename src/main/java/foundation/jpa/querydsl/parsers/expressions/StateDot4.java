/*
 * Parser state for a dot that follows an expression; it defines a transition on Identifier, into
 * StateIdentifier99.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot4 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

  public StateDot4(SelectRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier99(getFactory(), symbol, this);
  }

  /**
   * Lists the expression then the dot, oldest first, reading the expression from the predecessor
   * state.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> _prev = getPrev();
    return Arrays.asList(_prev.getNode(), getNode());
  }

}
