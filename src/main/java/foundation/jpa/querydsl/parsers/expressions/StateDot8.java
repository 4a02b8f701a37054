/*
 * Parser state for a dot after an expression; on an Identifier it moves to StateIdentifier178,
 * keeping this state as prev.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot8 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

  public StateDot8(SelectRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier178(getFactory(), symbol, this);
  }

  /**
   * Oldest first: the expression held by the predecessor, then the dot held here.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> _prev = getPrev();
    return Arrays.asList(_prev.getNode(), getNode());
  }

}
