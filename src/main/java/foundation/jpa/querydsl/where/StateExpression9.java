/*
 * Waits above a left operand, a "~" token and a right operand, and reduces them once End, Or or
 * And follows. Each handler unwinds the three cells and combines them through the factory's
 * three-argument is. It then feeds the node to the state below as a relational boolean expression
 * and re-dispatches the lookahead to the result. The shape matches the "!=" state, with the Tilda
 * token as the middle argument.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Parser state after "Expression ~ Expression"; reduces to a relational boolean expression on lookahead.
public class StateExpression9 extends StackState<Expression, StackState<Tilda, StackState<Expression, ? extends State>>> {
  public StateExpression9(QueryFactory factory, Expression node, StackState<Tilda, StackState<Expression, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    StackState<Tilda, StackState<Expression, ? extends State>> tmp1 = getPrev();
    StackState<Expression, ? extends State> tmp2 = tmp1.getPrev();
    State tmp3 = tmp2.getPrev();
    // Source order is kept in the call: left operand, Tilda token, right operand.
    return tmp3.visitRelationalBooleanExpression(getFactory().is(tmp2.getNode(), tmp1.getNode(), getNode())).visitEnd(symbol);
  }

  /**
   * This is the same reduction as at End. An Or ends the comparison, so the comparison is built
   * before the disjunction is handled.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Tilda, StackState<Expression, ? extends State>> tmp1 = getPrev();
    StackState<Expression, ? extends State> tmp2 = tmp1.getPrev();
    State tmp3 = tmp2.getPrev();
    return tmp3.visitRelationalBooleanExpression(getFactory().is(tmp2.getNode(), tmp1.getNode(), getNode())).visitOr(symbol);
  }

  /**
   * And also ends the comparison here, so the relational node is complete before the conjunction
   * sees it.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Tilda, StackState<Expression, ? extends State>> tmp1 = getPrev();
    StackState<Expression, ? extends State> tmp2 = tmp1.getPrev();
    State tmp3 = tmp2.getPrev();
    return tmp3.visitRelationalBooleanExpression(getFactory().is(tmp2.getNode(), tmp1.getNode(), getNode())).visitAnd(symbol);
  }

  public List<Object> stack() {
    StackState<Tilda, StackState<Expression, ? extends State>> tmp1 = getPrev();
    StackState<Expression, ? extends State> tmp2 = tmp1.getPrev();
    // Lists the left operand, Tilda and right operand bottom first, in the order passed to the
    // factory.
    return Arrays.asList(tmp2.getNode(), tmp1.getNode(), getNode());
  }
}
