/*
 * Parser state for a Null symbol that sits on an Is symbol and an expression operand. On a Then,
 * Or or And lookahead it reduces the three entries through the factory's three-argument is into a
 * relational expression and gives it to the state beneath the operand. It then replays the
 * lookahead on the returned state; other lookaheads go to the inherited StackState handlers.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull9
    extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {

  public StateNull9(SelectRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitThen(Then symbol) throws UnexpectedInputException {
    // The Is-over-expression predecessor type taken by the constructor is what this cast depends
    // on.
    StackState<Is, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
    // beforeState is where control resumes once the operand, Is and Null entries are gone.
    State beforeState = operandState.getPrev();

    // For x is null then, is(x, Is, Null) becomes one expression; the Then is not consumed here
    // but handed to the state the goto returns.
    return beforeState.visitRelationalExpressionOfAny(getFactory().is(operandState.getNode(), operatorState.getNode(), getNode()))
        .visitThen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Is, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
    State beforeState = operandState.getPrev();

    return beforeState.visitRelationalExpressionOfAny(getFactory().is(operandState.getNode(), operatorState.getNode(), getNode()))
        .visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Is, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
    State beforeState = operandState.getPrev();

    return beforeState.visitRelationalExpressionOfAny(getFactory().is(operandState.getNode(), operatorState.getNode(), getNode()))
        .visitAnd(symbol);
  }

  /**
   * Gives operand, Is and Null bottom to top; entries below the operand are omitted.
   */
  public List<Object> stack() {
    StackState<Is, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();

    return Arrays.<Object>asList(operandState.getNode(), operatorState.getNode(), getNode());
  }
}
