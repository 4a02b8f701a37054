/*
 * Shift state after a comma that follows a list of objects rather than expressions. It accepts an
 * Object goto and shifts of '(', Double, Long, String and Identifier. It has no Minus handler and
 * no expression-level gotos, so the next element must start with one of those symbols.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateComma3 extends StackState<Comma, StackState<java.util.List<Object>, ? extends State>> {
    public StateComma3(GroupFactory factory, Comma node, StackState<java.util.List<Object>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitObject(Object symbol) {
        // The new element's state keeps this comma as its previous state, one entry above the
        // object list.
        return new StateObject51(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar42(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(java.lang.Double symbol) {
        return new StateDouble34(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(java.lang.Long symbol) {
        return new StateLong34(getFactory(), symbol, this);
    }

    @Override
    public State visitString(java.lang.String symbol) {
        return new StateString34(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier36(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Returns the object list below and this comma, in stack order.
        final StackState<java.util.List<Object>, ? extends State> prev1 = getPrev();
        return Arrays.asList(prev1.getNode(), getNode());
    }
}
