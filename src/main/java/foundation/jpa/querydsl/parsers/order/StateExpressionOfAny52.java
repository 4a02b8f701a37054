/*
 * Parser state for an expression inside parentheses that follow a Not symbol; it waits for the
 * closing parenthesis.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

public class StateExpressionOfAny52 extends
    StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> {

  public StateExpressionOfAny52(OrderRules factory, Expression<?> currentValue,
      StackState<LPar, StackState<Not, ? extends State>> prev) {
    super(factory, currentValue, prev);
  }

  @Override
  public State visitRPar(RPar token) {
    // The closing parenthesis is shifted, not reduced: StateRPar41 gets this state as its
    // predecessor, so Not, the parenthesis and the expression stay reachable through its getPrev
    // chain.
    return new StateRPar41(getFactory(), token, this);
  }

  /**
   * Returns Not, the parenthesis and the expression, oldest first.
   */
  public java.util.List<Object> stack() {
    StackState<LPar, StackState<Not, ? extends State>> pp5 = getPrev();
    StackState<Not, ? extends State> pp4 = pp5.getPrev();
    return java.util.Arrays.asList(pp4.getNode(), pp5.getNode(), getNode());
  }

}
