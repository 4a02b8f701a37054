/*
 * Sits on top of a Case, expression, unary operator, Else, expression sequence, which a closing
 * parenthesis reduces to a single expression.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny75 extends StackState<Expression<?>, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>> {
  public StateExpressionOfAny75(QueryRules factory, Expression<?> node, StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev) {
    super(factory, node, prev);
  }

  /**
   * The parenthesis triggers a reduce, not a shift: the five entries are gathered through four
   * getPrev() calls, and the symbol is handed on afterwards instead of being stored here.
   */
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    final StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev1 = getPrev();
    final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev2 = prev1.getPrev();
    final StackState<Expression<?>, StackState<Case, ? extends State>> prev3 = prev2.getPrev();
    final StackState<Case, ? extends State> prev4 = prev3.getPrev();
    // prev5 is the state that was beneath Case and becomes current again once the five entries are
    // replaced by one expression.
    final State prev5 = prev4.getPrev();
    // is1 takes the nodes in stack order, Case first through this expression last; the state it
    // leads to via visitExpressionOfAny then receives visitRPar, so the same closing parenthesis
    // is processed against the reduced stack.
    return prev5.visitExpressionOfAny(getFactory().is1(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode())).visitRPar(symbol);
  }

  /**
   * Reads the same four links as visitRPar without reducing, reporting the five nodes bottom to
   * top for inspection.
   */
  public List<Object> stack() {
    final StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> prev1 = getPrev();
    final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev2 = prev1.getPrev();
    final StackState<Expression<?>, StackState<Case, ? extends State>> prev3 = prev2.getPrev();
    final StackState<Case, ? extends State> prev4 = prev3.getPrev();
    return Arrays.asList(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), getNode());
  }
}
