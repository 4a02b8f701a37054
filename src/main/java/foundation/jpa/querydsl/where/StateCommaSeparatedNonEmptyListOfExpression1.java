/*
 * Holds a non-empty list of expressions that is still being built. A ',' shifts into StateComma1
 * so that another expression can follow. A ')' ends the list: it is first reduced and handed to
 * the state below, then the ')' is replayed there. The predecessor is an untyped State, so stack()
 * can only report this node.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: non-empty list of expressions; ',' continues it, ')' reduces it to a list.
 */
public class StateCommaSeparatedNonEmptyListOfExpression1 extends StackState<List<Expression>, State> {

  public StateCommaSeparatedNonEmptyListOfExpression1(QueryFactory factory, List<Expression> node,
      State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // The reduction pops this state: the predecessor receives the wrapped list as if it had just
    // been parsed.
    State state = getPrev();
    state = state
        .visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is(getNode()));
    // The ')' is not consumed by the reduction, so it is fed again to whatever state the
    // predecessor returned. An UnexpectedInputException from either call passes on to the caller.
    return state.visitRPar(symbol);
  }

  @Override
  public State visitComma(Comma symbol) {
    // The list stays on the chain as the predecessor of the comma state.
    return new StateComma1(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    return Arrays.asList(getNode());
  }
}
