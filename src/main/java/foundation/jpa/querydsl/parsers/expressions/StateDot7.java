/*
 * Parser state for a dot following an expression; an Identifier shifts into StateIdentifier163
 * with this state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot7 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

  public StateDot7(SelectRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier163(getFactory(), symbol, this);
  }

  /**
   * Returns the preceding expression and the dot, in that order, from the predecessor and this
   * state.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> _prev = getPrev();
    return Arrays.asList(_prev.getNode(), getNode());
  }

}
