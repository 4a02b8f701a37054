/*
 * Reduces a parenthesized condition into one relational boolean expression when a right
 * parenthesis, or, or and follows; the condition is a left parenthesis, a boolean expression and a
 * right parenthesis. Each visit method unwinds two frames and passes the three nodes bottom-up to
 * the factory's is method. It gives the result to the state below the left parenthesis via
 * visitRelationalBooleanExpression and replays the lookahead on the state that call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * 'RPar' been shifted
 */
public class StateRPar3
    extends StackState<RPar, StackState<BooleanExpression, StackState<LPar, ? extends State>>>
{

  public StateRPar3(QueryFactory factory, RPar node, StackState<BooleanExpression, StackState<LPar,
    ? extends State>> prev)
  {
    super(factory, node, prev);
  }

  /**
   * A further right parenthesis closes an outer group, so this inner group is folded into one
   * expression before the state below sees that parenthesis.
   */
  @Override
  public State visitRPar(RPar symbol)
    throws UnexpectedInputException
  {
    StackState<BooleanExpression, StackState<LPar, ? extends State>> conditionStack = this.getPrev();
    StackState<LPar, ? extends State> lParStack = conditionStack.getPrev();
    State state2 = lParStack.getPrev();
    // Trace: frames S, '(', cond, ')' give is('(', cond, ')'); S.visitRelationalBooleanExpression
    // of that value yields T, and T.visitRPar(symbol) is the result.
    return state2.visitRelationalBooleanExpression(this.getFactory().is(lParStack.getNode(), conditionStack.getNode
      (), this.getNode())).visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol)
    throws UnexpectedInputException
  {
    StackState<BooleanExpression, StackState<LPar, ? extends State>> conditionStack = this.getPrev();
    StackState<LPar, ? extends State> lParStack = conditionStack.getPrev();
    State state2 = lParStack.getPrev();
    return state2.visitRelationalBooleanExpression(this.getFactory().is(lParStack.getNode(), conditionStack.getNode
      (), this.getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol)
    throws UnexpectedInputException
  {
    StackState<BooleanExpression, StackState<LPar, ? extends State>> conditionStack = this.getPrev();
    StackState<LPar, ? extends State> lParStack = conditionStack.getPrev();
    State state2 = lParStack.getPrev();
    return state2.visitRelationalBooleanExpression(this.getFactory().is(lParStack.getNode(), conditionStack.getNode
      (), this.getNode())).visitAnd(symbol);
  }

  /**
   * Returns the three nodes bottom up, in the factory's argument order, without removing any
   * frame.
   */
  public List<Object> stack()
  {
    StackState<BooleanExpression, StackState<LPar, ? extends State>> conditionStack = this.getPrev();
    StackState<LPar, ? extends State> lParStack = conditionStack.getPrev();
    return Arrays.asList(lParStack.getNode(), conditionStack.getNode(), this.getNode());
  }

}
