/*
 * Holds a dot on top of an object; an identifier is its only accepted symbol and is shifted into
 * StateIdentifier43, and stack() reports object then dot.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot3 extends StackState<Dot,StackState<Object,? extends State>> {
public StateDot3(final GroupFactory factory,final Dot node,final StackState<Object,? extends State> prev) {
super(factory,node,prev);
}
@Override public State visitIdentifier(final Identifier identifier) { return new StateIdentifier43(getFactory(),identifier,this); }
public List<Object> stack() {
final var object = getPrev();
return Arrays.asList(object.getNode(),getNode());
}
}
