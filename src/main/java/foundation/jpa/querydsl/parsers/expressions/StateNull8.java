/*
 * Parser state for a Null symbol that sits on a Not symbol and an expression operand. On a right
 * parenthesis, Or, And or Comma lookahead it pops the three entries and has the factory's
 * three-argument is turn them into one relational expression. It passes that expression to the
 * state beneath the operand and forwards the unchanged lookahead to the state that comes back.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull8
    extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {

  public StateNull8(SelectRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // The constructor's predecessor type, a Not entry over an expression entry, is what this cast
    // assumes.
    StackState<Not, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
    State beforeState = operandState.getPrev();

    // Order matters: the reduction must run before the parenthesis is dispatched, because the
    // parenthesis is handled by the state returned from visitRelationalExpressionOfAny, not by
    // this one.
    return beforeState.visitRelationalExpressionOfAny(getFactory().is(operandState.getNode(), operatorState.getNode(), getNode()))
        .visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Not, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
    State beforeState = operandState.getPrev();

    return beforeState.visitRelationalExpressionOfAny(getFactory().is(operandState.getNode(), operatorState.getNode(), getNode()))
        .visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Not, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
    State beforeState = operandState.getPrev();

    return beforeState.visitRelationalExpressionOfAny(getFactory().is(operandState.getNode(), operatorState.getNode(), getNode()))
        .visitAnd(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    StackState<Not, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
    State beforeState = operandState.getPrev();

    // With stack x, Not, Null and a comma next, is(x, Not, Null) is built and the comma is
    // replayed on the resulting state.
    return beforeState.visitRelationalExpressionOfAny(getFactory().is(operandState.getNode(), operatorState.getNode(), getNode()))
        .visitComma(symbol);
  }

  /**
   * Returns operand, Not and Null in bottom-to-top order.
   */
  public List<Object> stack() {
    StackState<Not, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();

    return Arrays.<Object>asList(operandState.getNode(), operatorState.getNode(), getNode());
  }
}
