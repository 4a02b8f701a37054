/*
 * Completes the construct Expression, Not, In, LPar, list of expressions, RPar, six stack entries
 * in all, once the closing parenthesis has been shifted. On End, Or or And it unwinds all six
 * entries, passes their nodes bottom first to the factory's is method, and offers the result to
 * the state below as a relational expression. It then replays the lookahead on the state that call
 * returns. stack() exposes the same six nodes without reducing.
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * From the outside in, the type parameter gives the stack top to bottom: RPar, a List of
 * Expression, LPar, In, Not, Expression, then any State.
 */
public class StateRPar37 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {

  /**
   * prev must already hold the five lower entries in the order the type states; the RPar node is
   * placed on top of them.
   */
  public StateRPar37(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // The raw cast recovers the nested generic type, so the four getPrev steps that follow yield
    // correctly typed entries.
    StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1 = state.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2 = prev1.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> prev3 = prev2.getPrev();
    StackState<Expression<?>, ? extends State> prev4 = prev3.getPrev();
    // The entry beneath the leading Expression is the state that receives the reduced result.
    State prev = prev4.getPrev();
    // For entries e, not, in, (, [a, b], ) with End as lookahead, is gets (e, not, in, (, [a, b],
    // )) in that order. The result becomes a relational expression on the lower state, and End is
    // visited again on whatever that returns.
    return prev.visitRelationalExpressionOfAny(this.getFactory().is(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), state.getNode(),
                    this.getNode())).visitEnd(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1 = state.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2 = prev1.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> prev3 = prev2.getPrev();
    StackState<Expression<?>, ? extends State> prev4 = prev3.getPrev();
    State prev = prev4.getPrev();
    return prev.visitRelationalExpressionOfAny(this.getFactory().is(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), state.getNode(),
                    this.getNode())).visitOr(symbol);
  }

  /**
   * Only End, Or and And lead to this reduction; any other symbol goes to the inherited StackState
   * handling.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1 = state.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2 = prev1.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> prev3 = prev2.getPrev();
    StackState<Expression<?>, ? extends State> prev4 = prev3.getPrev();
    State prev = prev4.getPrev();
    return prev.visitRelationalExpressionOfAny(this.getFactory().is(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), state.getNode(),
                    this.getNode())).visitAnd(symbol);
  }

  /**
   * Six nodes bottom first, matching the argument order of is.
   */
  public List<Object> stack() {
    // Follows the same five links as the reductions but does not touch the lower state, since only
    // node values are collected.
    StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1 = state.getPrev();
    StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2 = prev1.getPrev();
    StackState<Not, StackState<Expression<?>, ? extends State>> prev3 = prev2.getPrev();
    StackState<Expression<?>, ? extends State> prev4 = prev3.getPrev();
    // Arrays.asList fixes the list's size, so callers may replace elements but cannot add or
    // remove them.
    return Arrays.asList(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode());
  }



}
