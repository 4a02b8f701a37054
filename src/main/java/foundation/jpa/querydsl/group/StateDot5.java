/*
 * Keeps a dot above an object on the stack and shifts only an identifier, into StateIdentifier56;
 * stack() lists the object followed by the dot.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot5 extends StackState<Dot,StackState<Object,? extends State>> {
public StateDot5(final GroupFactory factory,final Dot node,final StackState<Object,? extends State> prev) {
super(factory,node,prev);
}
@Override public State visitIdentifier(final Identifier identifier) { return new StateIdentifier56(getFactory(),identifier,this); }
public List<Object> stack() {
final var object = getPrev();
return Arrays.asList(object.getNode(),getNode());
}
}
