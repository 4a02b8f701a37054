/*
 * Parser state for a Null symbol that sits on a Not symbol and an expression operand. On a right
 * parenthesis, Or or And lookahead it reduces those three stack entries through the factory's
 * three-argument is into one relational expression. It gives that expression to the state below
 * the operand and replays the same lookahead on the state that comes back.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateNull6
    extends StackState<Null, StackState<Not, StackState<Expression<?>, ? extends State>>> {

  public StateNull6(SelectRules factory, Null node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // The constructor takes its predecessor as a Not entry over an expression entry, which is the
    // shape this cast assumes.
    StackState<Not, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
    // The result goes to the state that was current before the operand was pushed, so all three
    // entries are dropped together.
    State beforeState = operandState.getPrev();

    // The lookahead is not consumed here. For stack x, Not, Null followed by Or, is(x, Not, Null)
    // becomes one expression, and the Or is then judged by the state that
    // visitRelationalExpressionOfAny returns.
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

  /**
   * Gives a bottom-to-top view of the three entries; deeper entries are left out.
   */
  public List<Object> stack() {
    StackState<Not, StackState<Expression<?>, ? extends State>> operatorState = (StackState) getPrev();
    StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();

    return Arrays.<Object>asList(operandState.getNode(), operatorState.getNode(), getNode());
  }
}
