/*
 * Keeps the final expression of a Case construct on the parser stack, above Else, a unary
 * operator, an expression and Case. The closing parenthesis ends it: the five entries are popped,
 * the factory's is1 folds them into one expression, that expression goes to the state below Case
 * and the RPar is then replayed there.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny76
    extends
      StackState<
          Expression<?>,
          StackState<
              Else,
              StackState<
                  java.util.function.UnaryOperator<Expression<?>>,
                  StackState<
                      Expression<?>,
                      StackState<
                          Case,
                          ? extends State>>>>>{
  public StateExpressionOfAny76(OrderRules factory, Expression<?> node, StackState<Else, StackState<java.util.function.UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev){
    super(factory, node, prev);
  }

  /**
   * The RPar is lookahead only; it is not stored in this state but forwarded after the reduction,
   * and the resulting state decides what to do with it.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    StackState<Else, StackState<java.util.function.UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> first = getPrev();
    StackState<java.util.function.UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> second = first.getPrev();
    StackState<Expression<?>, StackState<Case, ? extends State>> third = second.getPrev();
    StackState<Case, ? extends State> fourth = third.getPrev();
    State fifth = fourth.getPrev();
    // The raw cast drops the wildcard from this node; arguments run bottom first, Case to the top
    // expression.
    return fifth.visitExpressionOfAny(getFactory().is1(fourth.getNode(), third.getNode(), second.getNode(), first.getNode(), (Expression) getNode())).visitRPar(symbol);
  }

  /**
   * Returns the stacked symbols bottom first, Case to this expression.
   */
  public List<Object> stack(){
    StackState<Else, StackState<java.util.function.UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> first = getPrev();
    StackState<java.util.function.UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> second = first.getPrev();
    StackState<Expression<?>, StackState<Case, ? extends State>> third = second.getPrev();
    // Four steps down reach Case; the state beneath it is not part of the list.
    StackState<Case, ? extends State> fourth = third.getPrev();
    return Arrays.asList(fourth.getNode(), third.getNode(), second.getNode(), first.getNode(), getNode());
  }
}
