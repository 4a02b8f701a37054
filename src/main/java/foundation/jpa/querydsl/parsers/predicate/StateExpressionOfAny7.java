/*
 * Holds an expression that directly follows Case, and shifts either a unary operator or a When,
 * each time keeping Case and the expression on the chain.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny7 extends StackState<Expression<?>, StackState<Case, ? extends State>> {
  public StateExpressionOfAny7(QueryRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
    super(factory, node, prev);
  }

  /**
   * Both shifts link the new state back to this one, so Case and the expression stay beneath it;
   * on the unary-operator path the same five-entry sequence is later reduced when When or a
   * closing parenthesis arrives.
   */
  public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) {
    return new StateUnaryOperatorOfExpressionOfAny3(getFactory(), symbol, this);
  }

  public State visitWhen(When symbol) {
    return new StateWhen1(getFactory(), symbol, this);
  }

  /**
   * Only one link is walked here, giving a two-element list: Case, then this expression.
   */
  public List<Object> stack() {
    final StackState<Case, ? extends State> prev1 = getPrev();
    return Arrays.asList(prev1.getNode(), getNode());
  }
}
