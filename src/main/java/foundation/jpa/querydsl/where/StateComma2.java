/*
 * Parser state after a comma that follows a List<Object>, waiting for the next element. Only
 * value-like symbols are accepted here, namely Object, Double, Long, String or Identifier, and
 * each is shifted into a new state with this frame as prev. No expression-level goto is
 * overridden.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateComma2 extends StackState<Comma, StackState<List<Object>, ? extends State>> {
    public StateComma2(QueryFactory factory, Comma node, StackState<List<Object>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject66(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble39(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong39(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString39(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier41(getFactory(), symbol, this);
    }

    /**
     * Returns the object list and the comma, bottom of the stack first.
     */
    public List<Object> stack() {
        StackState<List<Object>, ? extends State> prev_1 = (StackState)getPrev();
        prev_1.getPrev();
        return Arrays.asList(
            prev_1.getNode(), (Object)
            getNode()
        );
    }
}
