/*
 * Parser state for a dot after an expression; an Identifier shifts it into StateIdentifier76,
 * chained back to this state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot3 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

  public StateDot3(SelectRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  /**
   * The new state keeps this one as prev, so a later reduction can reach both the dot and the
   * expression.
   */
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier76(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> _prev = getPrev();
    return Arrays.asList(_prev.getNode(), getNode());
  }

}
