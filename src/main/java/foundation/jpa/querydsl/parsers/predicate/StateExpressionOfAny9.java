/*
 * Parser state for a lone expression whose predecessor is an untyped State. On a right parenthesis
 * or a comma it reduces: NonEmpty.Rules.is makes a comma-separated non-empty list symbol from the
 * expression, the previous state receives it, and the same token is re-dispatched to the state
 * returned.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny9 extends StackState<Expression<?>, State> {
  public StateExpressionOfAny9(QueryRules factory, Expression<?> node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar s) throws UnexpectedInputException {
    State node0 = getPrev();
    return node0.visitCommaSeparatedNonEmptyListOfExpressionOfAny(NonEmpty.Rules.is(getNode())).visitRPar(s);
  }

  /**
   * Reducing before the comma is shifted lets the list symbol, not the bare expression, sit under
   * the comma.
   */
  @Override
  public State visitComma(Comma s) throws UnexpectedInputException {
    State node0 = getPrev();
    return node0.visitCommaSeparatedNonEmptyListOfExpressionOfAny(NonEmpty.Rules.is(getNode())).visitComma(s);
  }

  /**
   * Only one value belongs to this state, as nothing below it is typed.
   */
  public List<Object> stack() {
    return Arrays.asList(
        getNode()
    );
  }
}
