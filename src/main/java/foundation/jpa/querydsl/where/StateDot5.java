/*
 * Parser state reached by object '.', before an identifier. The identifier is shifted into
 * StateIdentifier67 with this state kept as its predecessor. stack() looks down one typed link to
 * list the object and the '.'.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: object followed by '.', before an identifier.
 */
public class StateDot5 extends StackState<Dot, StackState<Object, ? extends State>> {

  public StateDot5(QueryFactory factory, Dot node, StackState<Object, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    // This shift leaves object, '.' and identifier as the top three symbols.
    return new StateIdentifier67(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // One step down reaches the object. The generic type guarantees what that level holds.
    StackState<Object, ? extends State> p1 = getPrev();

    return Arrays.asList(p1.getNode(), getNode());
  }
}
