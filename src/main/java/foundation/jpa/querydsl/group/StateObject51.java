/*
 * Parser stack entry for an Object that follows a list and a comma, so three frames make up the
 * list rule. If a ')' or Comma comes next, the entry walks two predecessors down to the list and
 * comma entries. It builds NonEmpty.Rules.is(list, comma, object) and passes the extended list to
 * the state under the list entry. The symbol is then forwarded to the returned state. A Dot is
 * shifted to StateDot5, as in StateObject34.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested prev type encodes the required stack shape, so the constructor only accepts a comma
 * entry sitting on a list entry.
 */
public class StateObject51 extends StackState<Object, StackState<Comma, StackState<List<Object>, ? extends State>>> {

    public StateObject51(GroupFactory factory, Object node, StackState<Comma, StackState<List<Object>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // All three frames are popped together. The list node L, comma node C and this object O
        // become one argument list, and the state below L receives the result, which skips the two
        // intermediate entries.
        final StackState<Comma, StackState<List<Object>, ? extends State>> commaState = getPrev();
        final StackState<List<Object>, ? extends State> listState = commaState.getPrev();
        final State beforeState = listState.getPrev();
        return beforeState.visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(listState.getNode(), commaState.getNode(), getNode()))
          .visitRPar(symbol);
    }

    /**
     * A Comma is treated like ')': the list grows by one element before the new comma is
     * forwarded.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final StackState<Comma, StackState<List<Object>, ? extends State>> commaState = getPrev();
        final StackState<List<Object>, ? extends State> listState = commaState.getPrev();
        final State beforeState = listState.getPrev();
        return beforeState.visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(listState.getNode(), commaState.getNode(), getNode()))
          .visitComma(symbol);
    }


    @Override
    public State visitDot(Dot symbol) {
        return new StateDot5(getFactory(), symbol, this);
    }

    /**
     * Nodes are listed bottom to top: list, comma, object, in the same order they are passed to
     * NonEmpty.Rules.is.
     */
    public List<Object> stack() {
        final StackState<Comma, StackState<List<Object>, ? extends State>> commaState = getPrev();
        final StackState<List<Object>, ? extends State> listState = commaState.getPrev();
        return Arrays.asList(listState.getNode(), commaState.getNode(), getNode());
    }
    
}
