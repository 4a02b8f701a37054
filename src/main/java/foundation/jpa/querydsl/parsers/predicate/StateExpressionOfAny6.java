/*
 * Holds the expression parsed after a Not and an opening parenthesis, and shifts a closing
 * parenthesis when it arrives; stack() reports the three nodes held in the chain.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny6 extends StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> {
  public StateExpressionOfAny6(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Not, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * Shifts without popping: StateRPar3 wraps the symbol and keeps this state as its predecessor,
   * so the chain grows by one and the Not, parenthesis and expression stay beneath it.
   */
  public State visitRPar(RPar symbol) {
    return new StateRPar3(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    final StackState<LPar, StackState<Not, ? extends State>> prev1 = getPrev();
    final StackState<Not, ? extends State> prev2 = prev1.getPrev();
    // Nodes come out bottom to top: Not, then the parenthesis, then this expression.
    return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
  }
}
