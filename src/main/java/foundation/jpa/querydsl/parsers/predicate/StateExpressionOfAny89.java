/*
 * Parser state with an expression on top of a left parenthesis. A right parenthesis is shifted
 * into StateRPar74 with this state as predecessor, so both earlier symbols stay available.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny89 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {
  public StateExpressionOfAny89(QueryRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar s) {
    return new StateRPar74(getFactory(), s, this);
  }

  /**
   * Returns the two stacked values, parenthesis first.
   */
  public List<Object> stack() {
    StackState<LPar, ? extends State> node1 = getPrev();
    return Arrays.asList(
        node1.getNode(),
        getNode()
    );
  }
}
