/*
 * Parser state for a Null symbol that sits on an Is symbol and an expression operand. A right
 * parenthesis, Or, And or Comma lookahead triggers a reduction: the factory's three-argument is
 * combines the three entries into one relational expression. That expression is handed to the
 * state below the operand, and the lookahead is then replayed on the state that returns.
 * Lookaheads without an override here go to the inherited StackState handlers.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull7
    extends StackState<Null, StackState<Is, StackState<Expression<?>, ? extends State>>> {

  public StateNull7(SelectRules factory, Null node, StackState<Is, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // The constructor takes its predecessor as an Is entry over an expression entry, which is the
    // shape this cast relies on.
    StackState<Is, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
    State beforeState = operandState.getPrev();

    // For input x is null ), the stack holds x, Is, Null when the parenthesis arrives. is(x, Is,
    // Null) yields one expression, the state below x takes it, and the returned state then sees
    // the parenthesis.
    return beforeState.visitRelationalExpressionOfAny(getFactory().is(operandState.getNode(), operatorState.getNode(), getNode()))
        .visitRPar(symbol);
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

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    StackState<Is, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
    State beforeState = operandState.getPrev();

    // A comma ends the test just as Or and And do; the comma itself is left for the returned state
    // to handle.
    return beforeState.visitRelationalExpressionOfAny(getFactory().is(operandState.getNode(), operatorState.getNode(), getNode()))
        .visitComma(symbol);
  }

  /**
   * Stack view from bottom to top: operand, Is, Null.
   */
  public List<Object> stack() {
    StackState<Is, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();

    return Arrays.<Object>asList(operandState.getNode(), operatorState.getNode(), getNode());
  }
}
