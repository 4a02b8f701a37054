/*
 * Parser state for object '.' that accepts the following identifier. The identifier is shifted
 * into StateIdentifier50, keeping this state as its predecessor. stack() reads the object from the
 * one typed link below.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: object followed by '.', before an identifier.
 */
public class StateDot3 extends StackState<Dot, StackState<Object, ? extends State>> {

  public StateDot3(QueryFactory factory, Dot node, StackState<Object, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    // The new state sits on top of object and '.', with the shared factory passed along.
    return new StateIdentifier50(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // The declared type of the predecessor makes getNode() return the object without a cast.
    StackState<Object, ? extends State> p1 = getPrev();

    // Two entries, object then '.'.
    return Arrays.asList(p1.getNode(), getNode());
  }
}
