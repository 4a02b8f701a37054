/*
 * Waits for an identifier after object '.'. visitIdentifier is the only override, and it shifts
 * the name into StateIdentifier38 above this state. stack() reaches the object through a single
 * typed predecessor link.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: object followed by '.', before an identifier.
 */
public class StateDot2 extends StackState<Dot, StackState<Object, ? extends State>> {

  public StateDot2(QueryFactory factory, Dot node, StackState<Object, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    // This state becomes the predecessor, so the object and '.' stay beneath the identifier.
    return new StateIdentifier38(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    StackState<Object, ? extends State> p1 = getPrev();

    // The two entries come deepest first, the object before the '.'.
    return Arrays.asList(p1.getNode(), getNode());
  }
}
