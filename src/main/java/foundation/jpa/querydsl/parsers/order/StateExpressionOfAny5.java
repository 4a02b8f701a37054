/*
 * Parser state holding the subject expression that follows a Case symbol. From here it either
 * shifts a When symbol or takes an already built UnaryOperator over expressions. Each time it
 * pushes a new state whose predecessor is this one, so the Case and the subject stay reachable
 * through getPrev.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.function.UnaryOperator;

public class StateExpressionOfAny5 extends StackState<Expression<?>, StackState<Case, ? extends State>> {

  public StateExpressionOfAny5(OrderRules factory, Expression<?> currentValue, StackState<Case, ? extends State> prev) {
    super(factory, currentValue, prev);
  }

  @Override
  public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> unaryOperator) {
    // This state becomes the new state's predecessor, so later states can walk back to the subject
    // expression and the Case symbol.
    return new StateUnaryOperatorOfExpressionOfAny2(getFactory(), unaryOperator, this);
  }

  @Override
  public State visitWhen(When when) {
    return new StateWhen1(getFactory(), when, this);
  }

  /**
   * The Case symbol and the subject expression, in stack order.
   */
  public java.util.List<Object> stack() {
    StackState<Case, ? extends State> pp4 = getPrev();
    return java.util.Arrays.asList(pp4.getNode(), getNode());
  }

}
