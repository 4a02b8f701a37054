/*
 * Parser state for an expression that follows an opening parenthesis; it accepts only a closing
 * parenthesis and shifts it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

public class StateExpressionOfAny49 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {

  public StateExpressionOfAny49(OrderRules factory, Expression<?> currentValue, StackState<LPar, ? extends State> prev) {
    super(factory, currentValue, prev);
  }

  @Override
  public State visitRPar(RPar token) {
    return new StateRPar39(getFactory(), token, this);
  }

  /**
   * Returns the parenthesis, then the expression, taken from this state and its predecessor.
   */
  public java.util.List<Object> stack() {
    StackState<LPar, ? extends State> pp4 = getPrev();
    return java.util.Arrays.asList(pp4.getNode(), getNode());
  }

}
