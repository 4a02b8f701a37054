/*
 * Parser state for a dot that follows an expression; an Identifier leads to StateIdentifier204,
 * chained back to this state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot9 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

  public StateDot9(SelectRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier204(getFactory(), symbol, this);
  }

  /**
   * The expression comes from the predecessor's node, and the dot comes from this state's node.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> _prev = getPrev();
    return Arrays.asList(_prev.getNode(), getNode());
  }

}
