/*
 * Parser state for an expression that follows an opening parenthesis; its only transition shifts a
 * closing parenthesis into StateRPar2.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

public class StateExpressionOfAny6 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {

  public StateExpressionOfAny6(OrderRules factory, Expression<?> currentValue, StackState<LPar, ? extends State> prev) {
    super(factory, currentValue, prev);
  }

  @Override
  public State visitRPar(RPar token) {
    return new StateRPar2(getFactory(), token, this);
  }

  /**
   * Returns the parenthesis and then the expression, read from the predecessor and this state.
   */
  public java.util.List<Object> stack() {
    StackState<LPar, ? extends State> pp4 = getPrev();
    return java.util.Arrays.asList(pp4.getNode(), getNode());
  }

}
