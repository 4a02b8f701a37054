/*
 * Reduces a negated parenthesized condition into one relational boolean expression when the end of
 * input, or, or and follows; the condition is made of a Not, a left parenthesis, a boolean
 * expression and a right parenthesis. Each visit method unwinds the three frames beneath the right
 * parenthesis and passes all four nodes bottom-up to the factory's is method. It hands the result
 * to the state below the Not via visitRelationalBooleanExpression, then replays the lookahead on
 * the state that call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * 'RPar' been shifted
 */
public class StateRPar2
    extends StackState<RPar, StackState<BooleanExpression, StackState<LPar, StackState<Not, ? extends State>>>>
{

  public StateRPar2(
    QueryFactory factory,
    RPar node,
    StackState<BooleanExpression, StackState<LPar, StackState<Not,
    ? extends State>>> prev)
  {
    super(factory, node, prev);
  }

  /**
   * At end of input the negation must be folded before the end marker is passed on, so the state
   * below handles visitEnd with a finished expression.
   */
  @Override
  public State visitEnd(End symbol)
    throws UnexpectedInputException
  {
    StackState<BooleanExpression, StackState<LPar, StackState<Not,
      ? extends State>>> conditionStack = this.getPrev();
    StackState<LPar, StackState<Not, ? extends State>> lParStack = conditionStack.getPrev();
    StackState<Not, ? extends State> notStack = lParStack.getPrev();
    State state2 = notStack.getPrev();
    // Trace: frames S, not, '(', cond, ')' give is(not, '(', cond, ')'), S receives that result,
    // and the state it returns then gets visitEnd(symbol).
    return state2.visitRelationalBooleanExpression(this.getFactory().is(notStack.getNode(),
      lParStack.getNode(), conditionStack.getNode(), this.getNode())).visitEnd(symbol);
  }

  @Override
  public State visitOr(Or symbol)
    throws UnexpectedInputException
  {
    StackState<BooleanExpression, StackState<LPar, StackState<Not,
      ? extends State>>> conditionStack = this.getPrev();
    StackState<LPar, StackState<Not, ? extends State>> lParStack = conditionStack.getPrev();
    StackState<Not, ? extends State> notStack = lParStack.getPrev();
    State state2 = notStack.getPrev();
    return state2.visitRelationalBooleanExpression(this.getFactory().is(notStack.getNode(),
      lParStack.getNode(), conditionStack.getNode(), this.getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol)
    throws UnexpectedInputException
  {
    StackState<BooleanExpression, StackState<LPar, StackState<Not,
      ? extends State>>> conditionStack = this.getPrev();
    StackState<LPar, StackState<Not, ? extends State>> lParStack = conditionStack.getPrev();
    StackState<Not, ? extends State> notStack = lParStack.getPrev();
    State state2 = notStack.getPrev();
    return state2.visitRelationalBooleanExpression(this.getFactory().is(notStack.getNode(),
      lParStack.getNode(), conditionStack.getNode(), this.getNode())).visitAnd(symbol);
  }

  /**
   * Reads the four nodes bottom up without popping any frame, matching the argument order of the
   * factory call.
   */
  public List<Object> stack()
  {
    StackState<BooleanExpression, StackState<LPar, StackState<Not,
      ? extends State>>> conditionStack = this.getPrev();
    StackState<LPar, StackState<Not, ? extends State>> lParStack = conditionStack.getPrev();
    StackState<Not, ? extends State> notStack = lParStack.getPrev();
    return Arrays.asList(notStack.getNode(), lParStack.getNode(), conditionStack.getNode(), this.getNode());
  }

}
