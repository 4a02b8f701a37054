/*
 * Parser state holding an expression directly above a left parenthesis. Its one override shifts a
 * right parenthesis into StateRPar71, and stack() returns the parenthesis and then the expression.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

/**
 * The state under the parenthesis is left as a wildcard, so any state may sit there.
 */
public class StateExpressionOfAny84 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {
  public StateExpressionOfAny84(QueryRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar s) {
    return new StateRPar71(getFactory(), s, this);
  }

  public List<Object> stack() {
    StackState<LPar, ? extends State> node1 = getPrev();
    return Arrays.asList(
        node1.getNode(),
        getNode()
    );
  }
}
