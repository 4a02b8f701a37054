/*
 * Holds a non-empty list of values that is still being built. A ',' shifts into StateComma2 to
 * take another value. A ')' reduces the list through the state below and then replays the ')'
 * there. stack() returns just this node, since the predecessor has no declared type.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: non-empty list of values; ',' continues it, ')' reduces it to a list.
 */
public class StateCommaSeparatedNonEmptyListOfObject1 extends StackState<List<Object>, State> {

  public StateCommaSeparatedNonEmptyListOfObject1(QueryFactory factory, List<Object> node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // Reduction: this state is dropped and the predecessor handles the wrapped list.
    State state = getPrev();
    state = state
        .visitCommaSeparatedListOfObject(CommaSeparated.Rules.is(getNode()));
    // The ')' is only a lookahead for the reduction, so the state that now expects it receives it
    // here.
    return state.visitRPar(symbol);
  }

  @Override
  public State visitComma(Comma symbol) {
    return new StateComma2(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    return Arrays.asList(getNode());
  }
}
