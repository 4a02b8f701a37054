/*
 * Parser state holding the last expression of a WHEN ... THEN ... branch that follows a
 * unary-operator symbol. On ELSE or another WHEN it reduces: it walks four links down the stack,
 * passes operator, WHEN, condition, THEN and this expression to the factory's is rule, gives the
 * result to the state beneath the operator as a new unary-operator symbol, and replays the same
 * lookahead on the state that call returns. stack() lists the five values oldest first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny86 extends StackState<Expression<?>, StackState<Then, StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>>>> {
  public StateExpressionOfAny86(QueryRules factory, Expression<?> node, StackState<Then, StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>>> prev) {
    super(factory, node, prev);
  }

  /**
   * The ELSE is not shifted here; for input shaped like op WHEN c THEN r ELSE, the five symbols
   * first collapse into one operator symbol, and only then is ELSE offered again to the resulting
   * state.
   */
  @Override
  public State visitElse(Else s) throws UnexpectedInputException {
    StackState<Then, StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>>> node3 = getPrev();
    StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>> node2 = node3.getPrev();
    StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>> node1 = node2.getPrev();
    StackState<UnaryOperator<Expression<?>>, ? extends State> node0 = node1.getPrev();
    // node0.getPrev() is the state that was active before the operator was pushed, so it chooses
    // the next state; the node is passed as a raw Expression to the rule.
    return node0.getPrev().visitUnaryOperatorOfExpressionOfAny(
        getFactory().is(
            node0.getNode(),
            node1.getNode(),
            node2.getNode(),
            node3.getNode(),
            (Expression)getNode()
        )
    ).visitElse(s);
  }

  /**
   * Same reduction as for ELSE, so a completed branch is folded into the operator before the next
   * WHEN is shifted.
   */
  @Override
  public State visitWhen(When s) throws UnexpectedInputException {
    StackState<Then, StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>>> node3 = getPrev();
    StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>> node2 = node3.getPrev();
    StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>> node1 = node2.getPrev();
    StackState<UnaryOperator<Expression<?>>, ? extends State> node0 = node1.getPrev();
    return node0.getPrev().visitUnaryOperatorOfExpressionOfAny(
        getFactory().is(
            node0.getNode(),
            node1.getNode(),
            node2.getNode(),
            node3.getNode(),
            (Expression)getNode()
        )
    ).visitWhen(s);
  }

  /**
   * Walks the same four links as the reductions but only reads them; here node1 is the deepest
   * value.
   */
  public List<Object> stack() {
    StackState<Then, StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>>> node4 = getPrev();
    StackState<Expression<?>, StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>>> node3 = node4.getPrev();
    StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>> node2 = node3.getPrev();
    StackState<UnaryOperator<Expression<?>>, ? extends State> node1 = node2.getPrev();
    return Arrays.asList(
        node1.getNode(),
        node2.getNode(),
        node3.getNode(),
        node4.getNode(),
        getNode()
    );
  }
}
