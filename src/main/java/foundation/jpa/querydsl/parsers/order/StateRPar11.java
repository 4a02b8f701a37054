/*
 * Reduces a Not, then LPar, an Expression and the RPar held here, into one expression from the
 * factory's is method. The result goes to the lower state's visitLogicalAndExpressionOfAny rather
 * than to an atomic-expression step. Only When, Or and And are overridden to trigger this; each
 * method reduces first and then forwards its symbol to the state returned.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type fixes the layout: RPar on top of an Expression, an LPar and a Not.
 */
@SuppressWarnings({"DuplicatedCode", "FieldCanBeLocal"})
public class StateRPar11 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>>> {

  // prev must be the Expression entry, with the LPar and Not beneath it.
  public StateRPar11(
    final OrderRules factory,
    final RPar node,
    final StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> prev
  ) {
    super(factory, node, prev);
  }

  // state2 to state4 walk down to the Expression, LPar and Not, and state5 is where parsing
  // resumes.
  @Override
  public State visitWhen(final When symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Not, ? extends State>> state3 = state2.getPrev();
    final StackState<Not, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    // For entries not, (, e, ) this calls is(not, (, e, )) and moves the lower state on for a
    // logical-and expression.
    final State state6 = state5.visitLogicalAndExpressionOfAny(
      getFactory().is(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    // When reaches the returned state only after the reduction.
    return state6.visitWhen(symbol);
  }

  // Or: same reduction, then Or is forwarded.
  @Override
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Not, ? extends State>> state3 = state2.getPrev();
    final StackState<Not, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitLogicalAndExpressionOfAny(
      getFactory().is(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitOr(symbol);
  }

  // And: same reduction, then And is forwarded.
  @Override
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Not, ? extends State>> state3 = state2.getPrev();
    final StackState<Not, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitLogicalAndExpressionOfAny(
      getFactory().is(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitAnd(symbol);
  }

  // Lists the Not, LPar, Expression and RPar bottom first, in the order is receives them.
  public List<Object> stack() {
    final StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Not, ? extends State>> state3 = state2.getPrev();
    final StackState<Not, ? extends State> state4 = state3.getPrev();
    return Arrays.asList(state4.getNode(), state3.getNode(), state2.getNode(), getNode());
  }
}
