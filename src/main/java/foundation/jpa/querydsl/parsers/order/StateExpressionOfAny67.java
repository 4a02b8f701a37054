/*
 * Keeps the final expression of a Case construct on top of the parser stack, above Else, a unary
 * operator, an expression and Case, each entry linked to the one below through getPrev. Its only
 * reaction shown is to When: it pops the five entries, has the factory's is1 fold them into one
 * expression, gives that to the state found below Case and replays the When there.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state reached after an expression that follows Case, an expression, a unary operator and
 * Else. The generic parameters spell out the stack below it, top first.
 */
public class StateExpressionOfAny67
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
  public StateExpressionOfAny67(OrderRules factory, Expression<?> node, StackState<Else, StackState<java.util.function.UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev){
    super(factory, node, prev);
  }

  /**
   * When acts as lookahead and is not kept here; after the reduction it is passed on, so the state
   * reached may shift it or reduce again.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    StackState<Else, StackState<java.util.function.UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> first = getPrev();
    StackState<java.util.function.UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> second = first.getPrev();
    StackState<Expression<?>, StackState<Case, ? extends State>> third = second.getPrev();
    StackState<Case, ? extends State> fourth = third.getPrev();
    // fifth was current before Case was shifted and becomes the top again once these entries are
    // dropped.
    State fifth = fourth.getPrev();
    // Arguments run bottom first, Case to this node; the raw cast drops the wildcard from the top
    // expression.
    return fifth.visitExpressionOfAny(getFactory().is1(fourth.getNode(), third.getNode(), second.getNode(), first.getNode(), (Expression) getNode())).visitWhen(symbol);
  }

  public List<Object> stack(){
    StackState<Else, StackState<java.util.function.UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> first = getPrev();
    StackState<java.util.function.UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> second = first.getPrev();
    StackState<Expression<?>, StackState<Case, ? extends State>> third = second.getPrev();
    StackState<Case, ? extends State> fourth = third.getPrev();
    return Arrays.asList(fourth.getNode(), third.getNode(), second.getNode(), first.getNode(), getNode());
  }
}
