/*
 * A parse-stack state for a right parenthesis that closes a parenthesised list after an
 * expression, Not and In. Only Then, Or and And trigger work here. Each pops the six entries,
 * passes them oldest first to the factory's is, and hands the result to the state beneath through
 * visitRelationalExpressionOfAny. The lookahead is then replayed on the state that returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Stack shape from the top: RPar, List<Expression<?>>, LPar, In, Not, Expression<?>, then any
 * State; six typed getPrev steps depend on it.
 */
public class StateRPar98
  extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>>
{
  /**
   * prev must hold the list and everything beneath it in the order above.
   */
  public StateRPar98(
    QueryRules factory,
    RPar node,
    StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev)
  {
    super(factory, node, prev);
  }

  @Override
  public State visitThen(Then symbol)
    throws UnexpectedInputException
  {
    // prev1 to prev5 are the list, LPar, In, Not and the leading expression; reading them changes
    // nothing.
    StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev1 = this.getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev2 = prev1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev3 = prev2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> prev4 = prev3.getPrev();
    StackState<Expression<?>, ? extends State> prev5 = prev4.getPrev();
    // prev6, under the leading expression, is where parsing resumes after the reduction.
    State prev6 = prev5.getPrev();
    // Reduce, then goto: for a stack ending in e, Not, In, (, [a, b], ), is gets those six nodes
    // in that order. prev6 takes the result as a relational expression, and Then, not consumed by
    // the reduce, is passed on to the returned state.
    return prev6.visitRelationalExpressionOfAny(
        getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitThen(symbol);
  }

  /**
   * Or ends the handle too: same reduction, then Or is replayed.
   */
  @Override
  public State visitOr(Or symbol)
    throws UnexpectedInputException
  {
    StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev1 = this.getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev2 = prev1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev3 = prev2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> prev4 = prev3.getPrev();
    StackState<Expression<?>, ? extends State> prev5 = prev4.getPrev();
    State prev6 = prev5.getPrev();
    return prev6.visitRelationalExpressionOfAny(
        getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitOr(symbol);
  }

  /**
   * And gets the same treatment as Then and Or.
   */
  @Override
  public State visitAnd(And symbol)
    throws UnexpectedInputException
  {
    StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev1 = this.getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev2 = prev1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev3 = prev2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> prev4 = prev3.getPrev();
    StackState<Expression<?>, ? extends State> prev5 = prev4.getPrev();
    State prev6 = prev5.getPrev();
    return prev6.visitRelationalExpressionOfAny(
        getFactory().is(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode())
    ).visitAnd(symbol);
  }

  /**
   * Returns the six handle nodes oldest first, in the argument order of is, without prev6.
   */
  public List<Object> stack()
  {
    StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev1 = this.getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev2 = prev1.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev3 = prev2.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> prev4 = prev3.getPrev();
    StackState<Expression<?>, ? extends State> prev5 = prev4.getPrev();
    // The list is fixed-size: set works, but add and remove throw.
    return Arrays.asList(prev5.getNode(), prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), this.getNode());
  }
}
