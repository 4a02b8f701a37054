/*
 * Parser state holding the ELSE result of a CASE expression; beneath it lie ELSE, the branch
 * operator, the expression after CASE and CASE itself. A right parenthesis or comma ends the CASE,
 * so both visits reduce all five symbols through the factory's is1 rule, give the built expression
 * to the state that preceded CASE, and replay the lookahead there. stack() reports the five values
 * in push order.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny92 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {
  public StateExpressionOfAny92(QueryRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) {
    super(factory, node, prev);
  }

  /**
   * The parenthesis is not consumed here; once CASE ... ELSE e has become a single expression, the
   * returned state decides how the parenthesis is handled.
   */
  @Override
  public State visitRPar(RPar s) throws UnexpectedInputException {
    StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> node3 = getPrev();
    StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> node2 = node3.getPrev();
    StackState<Expression<?>, StackState<Case, ? extends State>> node1 = node2.getPrev();
    StackState<Case, ? extends State> node0 = node1.getPrev();
    // node0 holds CASE, so its predecessor is the state active before CASE began and receives the
    // reduced expression.
    return node0.getPrev().visitExpressionOfAny(
        getFactory().is1(
            node0.getNode(),
            node1.getNode(),
            node2.getNode(),
            node3.getNode(),
            (Expression)getNode()
        )
    ).visitRPar(s);
  }

  /**
   * A comma gets the identical reduction, so a finished CASE expression sits as one item before
   * the comma is shifted.
   */
  @Override
  public State visitComma(Comma s) throws UnexpectedInputException {
    StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> node3 = getPrev();
    StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> node2 = node3.getPrev();
    StackState<Expression<?>, StackState<Case, ? extends State>> node1 = node2.getPrev();
    StackState<Case, ? extends State> node0 = node1.getPrev();
    return node0.getPrev().visitExpressionOfAny(
        getFactory().is1(
            node0.getNode(),
            node1.getNode(),
            node2.getNode(),
            node3.getNode(),
            (Expression)getNode()
        )
    ).visitComma(s);
  }

  /**
   * Here node1 to node4 are numbered from the deepest upward, unlike the visits where node0 is
   * deepest.
   */
  public List<Object> stack() {
    StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> node4 = getPrev();
    StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> node3 = node4.getPrev();
    StackState<Expression<?>, StackState<Case, ? extends State>> node2 = node3.getPrev();
    StackState<Case, ? extends State> node1 = node2.getPrev();
    return Arrays.asList(
        node1.getNode(),
        node2.getNode(),
        node3.getNode(),
        node4.getNode(),
        getNode()
    );
  }
}
