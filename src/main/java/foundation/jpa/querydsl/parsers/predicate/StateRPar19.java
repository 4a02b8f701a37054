/*
 * Reduces the five-symbol form of an Expression, an In, an LPar, a List of Expression and this
 * state's RPar into a relational expression when the lookahead is End, Or or And. Each visit
 * method walks four getPrev links down to the Expression and passes all five nodes, bottom first,
 * to the factory's five-argument is. It hands the result to the state below through
 * visitRelationalExpressionOfAny and replays the lookahead on the state that returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parsing reduction.
 */
public class StateRPar19 extends StackState<RPar,
    StackState<List<Expression<?>>,
    StackState<LPar,
    StackState<In,
    StackState<Expression<?>,
    ? extends State
        >>>>> {

  /**
   * The nested generic type of prev records all four layers beneath this RPar, so the reductions
   * reach each one with a typed getPrev.
   */
  public StateRPar19(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> prev) {
    super(factory, node, prev);
  }
  
  /**
   * At end of input the whole form is reduced, and End is then passed on so the enclosing states
   * can reduce in turn.
   */
  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // Walking down from the top: node6 holds the list, node5 the LPar, node4 the In, original3 the
    // Expression, and next2 is the state below the Expression.
    final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> node6 = getPrev();
    final StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> node5 = node6.getPrev();
    final StackState<In, StackState<Expression<?>, ? extends State>> node4 = node5.getPrev();
    final StackState<Expression<?>, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    // The result enters the state below as a relational expression, not an atomic one.
    return next2.visitRelationalExpressionOfAny(
        getFactory().is(
        original3.getNode(),
        node4.getNode(),
        node5.getNode(),
        node6.getNode(),
        getNode()
    )).visitEnd(symbol);
  }

  /**
   * An Or lookahead reduces the form, then the Or is replayed on the state reached after the goto.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> node6 = getPrev();
    final StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> node5 = node6.getPrev();
    final StackState<In, StackState<Expression<?>, ? extends State>> node4 = node5.getPrev();
    final StackState<Expression<?>, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitRelationalExpressionOfAny(
        getFactory().is(
        original3.getNode(),
        node4.getNode(),
        node5.getNode(),
        node6.getNode(),
        getNode()
    )).visitOr(symbol);
  }

  /**
   * An And lookahead reduces the form, then the And is replayed on the state reached after the
   * goto.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> node6 = getPrev();
    final StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> node5 = node6.getPrev();
    final StackState<In, StackState<Expression<?>, ? extends State>> node4 = node5.getPrev();
    final StackState<Expression<?>, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitRelationalExpressionOfAny(
        getFactory().is(
        original3.getNode(),
        node4.getNode(),
        node5.getNode(),
        node6.getNode(),
        getNode()
    )).visitAnd(symbol);
  }

  /**
   * Lists the five held nodes bottom first without popping any of them.
   */
  public List<Object> stack() {
    final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> node6 = getPrev();
    final StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> node5 = node6.getPrev();
    final StackState<In, StackState<Expression<?>, ? extends State>> node4 = node5.getPrev();
    final StackState<Expression<?>, ? extends State> original3 = node4.getPrev();
    return Arrays.asList(new Object[]{
        original3.getNode(),
        node4.getNode(),
        node5.getNode(),
        node6.getNode(),
        getNode()
    });
  }
}
