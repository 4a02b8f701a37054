/*
 * Follows an object and '.', waiting for the member name. Only visitIdentifier is overridden, and
 * it shifts the name into StateIdentifier60 on top of this state. stack() uses the single typed
 * predecessor link to reach the object.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: object followed by '.', before an identifier.
 */
public class StateDot4 extends StackState<Dot, StackState<Object, ? extends State>> {

  public StateDot4(QueryFactory factory, Dot node, StackState<Object, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    // The identifier becomes the new top node, and object and '.' remain reachable beneath it.
    return new StateIdentifier60(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // The predecessor always holds the object that precedes the '.'.
    StackState<Object, ? extends State> p1 = getPrev();

    // Returns object and '.' in stack order.
    return Arrays.asList(p1.getNode(), getNode());
  }
}
