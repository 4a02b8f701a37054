/*
 * Keeps a dot that sits above an object and accepts only an identifier, which it shifts into
 * StateIdentifier29; stack() lists the object, then the dot.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot2 extends StackState<Dot,StackState<Object,? extends State>> {
public StateDot2(final GroupFactory factory,final Dot node,final StackState<Object,? extends State> prev) {
super(factory,node,prev);
}
@Override public State visitIdentifier(final Identifier identifier) { return new StateIdentifier29(getFactory(),identifier,this); }
public List<Object> stack() {
final var object = getPrev();
return Arrays.asList(object.getNode(),getNode());
}
}
