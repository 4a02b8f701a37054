/*
 * Holds an object that follows a comma after an existing list, so the three top stack entries are
 * the list, the comma token and this object. On ')' or ',' it steps back through the comma state
 * and the list state to the state beneath them. It then combines the three nodes with
 * NonEmpty.Rules into a list and gives that list to the lower state before re-dispatching the
 * symbol. On '.' it shifts a dot state instead, leaving the entries below unchanged.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state for "list , object"; appends the object to the comma separated list on ')' or ','.
 */
public class StateObject28 extends StackState<Object, StackState<Comma, StackState<List<Object>, ? extends State>>> {
	
	public StateObject28(QueryFactory factory, Object node, StackState<Comma, StackState<List<Object>, ? extends State>> prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException
	{
		final StackState<Comma, StackState<List<Object>, ? extends State>> commaState = getPrev();
		final StackState<List<Object>, ? extends State> listState = commaState.getPrev();
		final State beforeState = listState.getPrev();
		return beforeState.visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(listState.getNode(), commaState.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitComma(Comma symbol)
		throws UnexpectedInputException
	{
		final StackState<Comma, StackState<List<Object>, ? extends State>> commaState = getPrev();
		final StackState<List<Object>, ? extends State> listState = commaState.getPrev();
		final State beforeState = listState.getPrev();
		// For list [a], a comma and b followed by ',', the lower state receives the list built
		// from ([a], comma, b) and then handles the new ','.
		return beforeState.visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(listState.getNode(), commaState.getNode(), getNode())).visitComma(symbol);
	}
	
	@Override
	public State visitDot(Dot symbol) {
		return new StateDot4(getFactory(), symbol, this);
	}
	

	public List<Object> stack() {
		final StackState<Comma, StackState<List<Object>, ? extends State>> commaState = getPrev();
		final StackState<List<Object>, ? extends State> listState = commaState.getPrev();
		final State beforeState = listState.getPrev();
		// Bottom-to-top order: the existing list, the comma token, then this object, as passed to
		// NonEmpty.Rules.is.
		return Arrays.asList(listState.getNode(), commaState.getNode(), getNode());
	}
}
