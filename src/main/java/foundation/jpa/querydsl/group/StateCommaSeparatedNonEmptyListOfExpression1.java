/*
 * Holds a non-empty expression list whose predecessor state is left untyped; a comma shifts into
 * StateComma2 to continue the list, while a closing parenthesis ends it.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedNonEmptyListOfExpression1 extends StackState<List<Expression>,State> {
public StateCommaSeparatedNonEmptyListOfExpression1(final GroupFactory factory,final List<Expression> node,final State prev) {
super(factory,node,prev);
}
/**
 * Reduces instead of shifting: the list goes through CommaSeparated.Rules.is and is handed to the
 * previous state as a comma-separated list, and the state that call returns then receives the same
 * parenthesis.
 */
@Override public State visitRPar(final RPar symbol) throws UnexpectedInputException { return getPrev().visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is((List) getNode())).visitRPar(symbol); }
@Override public State visitComma(final Comma symbol) { return new StateComma2(getFactory(),symbol,this); }
public List<Object> stack() { final var prev = getPrev(); return Arrays.asList(new Object[]{getNode()}); }
}
