/*
 * Frame for an expression that follows "list ,", with the comma frame and the list frame below it.
 * A dot still extends the expression. End or comma completes the list rule: the list, comma and
 * expression are popped together, NonEmpty.Rules.is combines them into a new list, and that list
 * goes to the state below the old list before the token is replayed.
 */
package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny2
  extends StackState<Expression<?>, StackState<Comma, StackState<List<Expression<?>>, ? extends State>>>
{
  public StateExpressionOfAny2(
    final GroupByFactory factory,
    final Expression<?> node,
    final StackState<Comma, StackState<List<Expression<?>>, ? extends State>> prev)
  {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(final End symbol) throws UnexpectedInputException
  {
    // Walks down three frames: the comma, the list below it, and the state that was current before
    // the list was pushed. The generic types fix this shape, so no casts are needed.
    final StackState<Comma, StackState<List<Expression<?>>, ? extends State>> comma = getPrev();
    final StackState<List<Expression<?>>, ? extends State> list = comma.getPrev();
    final State beforeList = list.getPrev();
    // For "a,b,c", the second comma arrives here with b on top. The list built from a, the comma
    // and b become one list, handed to the state below, which pushes a new list frame; that frame
    // then shifts this comma.
    return beforeList.visitNonEmptyListOfExpressionOfAny(
      NonEmpty.Rules.is(
        list.getNode(),
        comma.getNode(),
        getNode()))
      .visitEnd(symbol);
  }

  @Override
  public State visitComma(final Comma symbol) throws UnexpectedInputException
  {
    final StackState<Comma, StackState<List<Expression<?>>, ? extends State>> comma = getPrev();
    final StackState<List<Expression<?>>, ? extends State> list = comma.getPrev();
    final State beforeList = list.getPrev();
    // Same three-frame reduction as visitEnd, replaying a comma instead of the end.
    return beforeList.visitNonEmptyListOfExpressionOfAny(
      NonEmpty.Rules.is(
        list.getNode(),
        comma.getNode(),
        getNode()))
      .visitComma(symbol);
  }

  @Override
  public State visitDot(final Dot symbol)
  {
    return new StateDot1(getFactory(), symbol, this);
  }

  public List<Object> stack()
  {
    // Lists the three nodes of the pending list rule in input order.
    final StackState<Comma, StackState<List<Expression<?>>, ? extends State>> comma = getPrev();
    final StackState<List<Expression<?>>, ? extends State> list = comma.getPrev();
    return Arrays.asList(list.getNode(), comma.getNode(), getNode());
  }
}
