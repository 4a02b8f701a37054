/*
 * Frame for the identifier after "expression .", the top of three frames. End, dot or comma pops
 * all three, and factory.is builds a new expression from the expression, dot and identifier. The
 * state below the old expression receives it, and the token is replayed there. Because the
 * combined expression can take another dot, paths such as "a.b.c" are built from left to right.
 */
package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier3 extends StackState<
    Identifier,
    StackState<Dot, StackState<Expression<?>, ? extends State>>>
{
  public StateIdentifier3(
    final GroupByFactory factory,
    final Identifier node,
    final StackState<Dot, StackState<Expression<?>, ? extends State>> prev)
  {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(final End symbol) throws UnexpectedInputException
  {
    // Walks down to the dot frame, the expression frame below it, and the state that held the
    // stack before the expression was pushed.
    final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
    final StackState<Expression<?>, ? extends State> expr = dot.getPrev();
    final State beforeExpr = expr.getPrev();
    return beforeExpr.visitExpressionOfAny(
      getFactory().is(
        expr.getNode(),
        dot.getNode(),
        getNode()))
      .visitEnd(symbol);
  }

  @Override
  public State visitDot(final Dot symbol) throws UnexpectedInputException
  {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
    final StackState<Expression<?>, ? extends State> expr = dot.getPrev();
    final State beforeExpr = expr.getPrev();
    // For "a.b.c", the second dot arrives with a, the first dot and b on the stack. They become
    // one expression, which the state below pushes again, and the replayed dot then pushes
    // StateDot1 on top of it.
    return beforeExpr.visitExpressionOfAny(
      getFactory().is(
        expr.getNode(),
        dot.getNode(),
        getNode()))
      .visitDot(symbol);
  }

  @Override
  public State visitComma(final Comma symbol) throws UnexpectedInputException
  {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
    final StackState<Expression<?>, ? extends State> expr = dot.getPrev();
    final State beforeExpr = expr.getPrev();
    // A comma first reduces the path; the expression frame then turns it into a list item before
    // the comma is shifted.
    return beforeExpr.visitExpressionOfAny(
      getFactory().is(
        expr.getNode(),
        dot.getNode(),
        getNode()))
      .visitComma(symbol);
  }

  public List<Object> stack()
  {
    final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
    final StackState<Expression<?>, ? extends State> expr = dot.getPrev();
    // Lists the expression, dot and identifier in input order.
    return Arrays.asList(expr.getNode(), dot.getNode(), getNode());
  }
}
