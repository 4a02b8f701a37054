/*
 * Holds the right operand on top of a three-cell stack segment: left operand, "!=" token, right
 * operand. It acts only on the lookaheads End, Or and And. Each handler pops the three cells and
 * builds one node with the factory's three-argument is. It passes that node to the state beneath
 * through visitRelationalBooleanExpression, then replays the same lookahead on whatever state that
 * call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Parser state after "Expression != Expression"; reduces to a relational boolean expression on lookahead.
public class StateExpression8 extends StackState<Expression, StackState<ExclEqual, StackState<Expression, ? extends State>>> {
  public StateExpression8(QueryFactory factory, Expression node, StackState<ExclEqual, StackState<Expression, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * tmp1 is the ExclEqual cell and tmp2 is the left operand cell. tmp3 is the state that was
   * current before the left operand was shifted, so the reduction resumes from there.
   */
  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    StackState<ExclEqual, StackState<Expression, ? extends State>> tmp1 = getPrev();
    StackState<Expression, ? extends State> tmp2 = tmp1.getPrev();
    State tmp3 = tmp2.getPrev();
    // The lookahead must be replayed on the new state because a reduction consumes no input.
    // Returning without the replay would lose the end marker.
    return tmp3.visitRelationalBooleanExpression(getFactory().is(tmp2.getNode(), tmp1.getNode(), getNode())).visitEnd(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<ExclEqual, StackState<Expression, ? extends State>> tmp1 = getPrev();
    StackState<Expression, ? extends State> tmp2 = tmp1.getPrev();
    State tmp3 = tmp2.getPrev();
    return tmp3.visitRelationalBooleanExpression(getFactory().is(tmp2.getNode(), tmp1.getNode(), getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<ExclEqual, StackState<Expression, ? extends State>> tmp1 = getPrev();
    StackState<Expression, ? extends State> tmp2 = tmp1.getPrev();
    State tmp3 = tmp2.getPrev();
    return tmp3.visitRelationalBooleanExpression(getFactory().is(tmp2.getNode(), tmp1.getNode(), getNode())).visitAnd(symbol);
  }

  /**
   * Returns the three symbols this state owns, bottom first.
   */
  public List<Object> stack() {
    StackState<ExclEqual, StackState<Expression, ? extends State>> tmp1 = getPrev();
    StackState<Expression, ? extends State> tmp2 = tmp1.getPrev();
    return Arrays.asList(tmp2.getNode(), tmp1.getNode(), getNode());
  }
}
