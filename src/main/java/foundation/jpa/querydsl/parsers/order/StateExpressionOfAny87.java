/*
 * Keeps the expression that follows Then on top of the parser stack, above Then, an expression,
 * When and a unary operator. Either Else or When ends this group: the five entries are popped, the
 * factory's is combines them into a new unary operator, that operator is handed to the state
 * below, and the symbol that triggered the step is replayed. stack() lists the same five nodes
 * bottom first.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny87
    extends
      StackState<
          Expression<?>,
          StackState<
              Then,
              StackState<
                  Expression<?>,
                  StackState<
                      When,
                      StackState<
                          java.util.function.UnaryOperator<Expression<?>>,
                          ? extends State>>>>>{
  public StateExpressionOfAny87(OrderRules factory, Expression<?> node, StackState<Then, StackState<Expression<?>, StackState<When, StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State>>>> prev){
    super(factory, node, prev);
  }

  /**
   * Else and When lead to the same reduction and differ only in which visit call is replayed
   * afterwards, so a change to the argument list must be made in both methods.
   */
  @Override
  public State visitElse(Else symbol) throws UnexpectedInputException {
    StackState<Then, StackState<Expression<?>, StackState<When, StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State>>>> first = getPrev();
    StackState<Expression<?>, StackState<When, StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State>>> second = first.getPrev();
    StackState<When, StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State>> third = second.getPrev();
    StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State> fourth = third.getPrev();
    // fifth is the state that was on top before the unary operator was shifted; it now receives
    // the combined operator.
    State fifth = fourth.getPrev();
    // Argument order is operator, When, expression, Then, this node; the result goes back as a
    // unary operator, the same kind of symbol that was removed, and the Else then reaches whatever
    // state that yields.
    return fifth.visitUnaryOperatorOfExpressionOfAny(getFactory().is(fourth.getNode(), third.getNode(), second.getNode(), first.getNode(), (Expression) getNode())).visitElse(symbol);
  }

  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    StackState<Then, StackState<Expression<?>, StackState<When, StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State>>>> first = getPrev();
    StackState<Expression<?>, StackState<When, StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State>>> second = first.getPrev();
    StackState<When, StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State>> third = second.getPrev();
    StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State> fourth = third.getPrev();
    State fifth = fourth.getPrev();
    // Same reduction as for Else; the When is replayed on the state the new operator leads to.
    return fifth.visitUnaryOperatorOfExpressionOfAny(getFactory().is(fourth.getNode(), third.getNode(), second.getNode(), first.getNode(), (Expression) getNode())).visitWhen(symbol);
  }

  public List<Object> stack(){
    StackState<Then, StackState<Expression<?>, StackState<When, StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State>>>> first = getPrev();
    StackState<Expression<?>, StackState<When, StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State>>> second = first.getPrev();
    StackState<When, StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State>> third = second.getPrev();
    StackState<java.util.function.UnaryOperator<Expression<?>>, ? extends State> fourth = third.getPrev();
    // Four steps down reach the unary operator; the state below it is not listed.
    return Arrays.asList(fourth.getNode(), third.getNode(), second.getNode(), first.getNode(), getNode());
  }
}
