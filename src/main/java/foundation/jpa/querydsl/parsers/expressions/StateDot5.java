/*
 * Parser state for a dot after an expression; reading an Identifier moves to StateIdentifier127
 * with this state linked as prev.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot5 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

  public StateDot5(SelectRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier127(getFactory(), symbol, this);
  }

  /**
   * The two-element view is the predecessor's expression followed by this state's own dot.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> _prev = getPrev();
    return Arrays.asList(_prev.getNode(), getNode());
  }

}
