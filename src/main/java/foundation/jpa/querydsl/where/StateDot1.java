/*
 * Parser state after an object and '.', expecting the member identifier. Only an identifier is
 * handled: it is shifted into StateIdentifier21 with this state as its predecessor. stack() reads
 * one typed link down to fetch the object.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: object followed by '.', before an identifier.
 */
public class StateDot1 extends StackState<Dot, StackState<Object, ? extends State>> {

  public StateDot1(QueryFactory factory, Dot node, StackState<Object, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitIdentifier(Identifier symbol) {
    // After the shift, the object, '.' and identifier are the top three symbols of the chain.
    return new StateIdentifier21(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    StackState<Object, ? extends State> p1 = getPrev();

    // Returns object then '.', in stack order.
    return Arrays.asList(p1.getNode(), getNode());
  }
}
