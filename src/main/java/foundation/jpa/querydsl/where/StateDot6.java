/*
 * Waits for the identifier after an object and '.'. visitIdentifier is the only override and
 * shifts the name into StateIdentifier72 above this state. stack() fetches the object through the
 * one typed predecessor link.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: object followed by '.', before an identifier.
 */
public class StateDot6 extends StackState<Dot, StackState<Object, ? extends State>> {

  public StateDot6(QueryFactory factory, Dot node, StackState<Object, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    // Passing this as the predecessor keeps the object and '.' on the chain beneath the
    // identifier.
    return new StateIdentifier72(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // The predecessor's declared type, StackState of Object, lets getNode() return the object with
    // no cast.
    StackState<Object, ? extends State> p1 = getPrev();

    // Two entries, deepest first: object, '.'.
    return Arrays.asList(p1.getNode(), getNode());
  }
}
