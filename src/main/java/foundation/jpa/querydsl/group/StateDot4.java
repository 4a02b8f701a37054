/*
 * Holds a dot that follows an object, accepting only an identifier, which becomes
 * StateIdentifier50; stack() returns the object and the dot, deepest first.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot4 extends StackState<Dot,StackState<Object,? extends State>> {
public StateDot4(final GroupFactory factory,final Dot node,final StackState<Object,? extends State> prev) {
super(factory,node,prev);
}
@Override public State visitIdentifier(final Identifier identifier) { return new StateIdentifier50(getFactory(),identifier,this); }
public List<Object> stack() {
final var object = getPrev();
return Arrays.asList(object.getNode(),getNode());
}
}
