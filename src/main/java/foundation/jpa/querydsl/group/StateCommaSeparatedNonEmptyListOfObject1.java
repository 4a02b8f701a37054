/*
 * Holds a non-empty list of objects on top of any state; a comma shifts into StateComma3 to extend
 * the list, and a closing parenthesis ends it.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedNonEmptyListOfObject1 extends StackState<List<Object>,State> {
public StateCommaSeparatedNonEmptyListOfObject1(final GroupFactory factory,final List<Object> node,final State prev) {
super(factory,node,prev);
}
/**
 * The parenthesis is replayed on whatever state the predecessor returns after it takes the
 * converted list.
 */
@Override public State visitRPar(final RPar symbol) throws UnexpectedInputException { return getPrev().visitCommaSeparatedListOfObject(CommaSeparated.Rules.is((List) getNode())).visitRPar(symbol); }
@Override public State visitComma(final Comma symbol) { return new StateComma3(getFactory(),symbol,this); }
public List<Object> stack() { final var prev = getPrev(); return Arrays.asList(new Object[]{getNode()}); }
}
