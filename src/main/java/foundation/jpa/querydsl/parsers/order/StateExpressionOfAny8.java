/*
 * Holds the expression that directly follows Case. It accepts two symbols: a unary operator, which
 * shifts StateUnaryOperatorOfExpressionOfAny3, and When, which shifts StateWhen1; in both cases
 * this state becomes the new state's predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny8
    extends
      StackState<
          Expression<?>,
          StackState<
              Case,
              ? extends State>>{
  public StateExpressionOfAny8(OrderRules factory, Expression<?> node, StackState<Case, ? extends State> prev){
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryOperatorOfExpressionOfAny(java.util.function.UnaryOperator<Expression<?>> symbol){
    return new StateUnaryOperatorOfExpressionOfAny3(getFactory(), symbol, this);
  }

  @Override
  public State visitWhen(When symbol){
    return new StateWhen1(getFactory(), symbol, this);
  }

  public List<Object> stack(){
    // Only one link is followed, so the list holds Case then this expression; nothing below Case
    // is included.
    StackState<Case, ? extends State> first = (StackState<Case, ? extends State>)getPrev();
    return Arrays.asList(first.getNode(), getNode());
  }
}
