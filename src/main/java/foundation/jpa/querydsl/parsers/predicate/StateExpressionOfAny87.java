/*
 * Parser state for a CASE symbol followed by an expression. A WHEN is shifted into StateWhen1 and
 * a unary-operator symbol into StateUnaryOperatorOfExpressionOfAny6; both new states keep this one
 * as predecessor, so CASE and the expression remain on the stack for a later reduction.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny87 extends StackState<Expression<?>, StackState<Case, ? extends State>> {
  public StateExpressionOfAny87(QueryRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> s) {
    return new StateUnaryOperatorOfExpressionOfAny6(getFactory(), s, this);
  }

  @Override
  public State visitWhen(When s) {
    return new StateWhen1(getFactory(), s, this);
  }

  /**
   * Lists CASE then the expression, reading one link down.
   */
  public List<Object> stack() {
    StackState<Case, ? extends State> node1 = getPrev();
    return Arrays.asList(
        node1.getNode(),
        getNode()
    );
  }
}
