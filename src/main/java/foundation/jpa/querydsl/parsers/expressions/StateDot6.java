/*
 * Parser state holding a dot after an expression; an Identifier here leads to StateIdentifier150,
 * which links back to this state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot6 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

  public StateDot6(SelectRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier150(getFactory(), symbol, this);
  }

  /**
   * The view reaches one step down to fetch the expression, then adds the dot.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, ? extends State> _prev = getPrev();
    return Arrays.asList(_prev.getNode(), getNode());
  }

}
