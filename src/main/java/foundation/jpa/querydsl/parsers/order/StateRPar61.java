/*
 * Holds the parser state reached once the closing parenthesis after a "not in" list has been
 * shifted, with five linked StackState nodes beneath the top one. On each of the three lookaheads
 * it accepts, When, Or and And, it walks down the getPrev chain and passes all six symbols to the
 * factory's six-argument is method to build one Expression. It feeds that Expression to the
 * uncovered state through visitRelationalExpressionOfAny, then replays the lookahead on the state
 * that call returns. stack reports the same six symbols, bottom to top.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after "Expression not in ( List )": on any accepted lookahead the six symbols are
 * reduced to a relational expression and the lookahead is passed on to the resulting state.
 */
@SuppressWarnings("ALL")
public class StateRPar61 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {
  /**
   * The nested generic type of prevIn fixes the exact stack shape below the RPar, so only a chain
   * ending in Expression, Not, In, LPar and List can reach this state.
   */
  public StateRPar61(OrderRules factory, RPar nodeIn, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prevIn) {
    super(factory, nodeIn, prevIn);
  }

  /**
   * Reduces before When, then forwards When to the state produced by the goto.
   */
  @Override
  public State visitWhen(final When symbol) throws UnexpectedInputException {
    // prev0 is the expression list, prev1 the LPar, prev2 the In, prev3 the Not, prev4 the
    // left-hand Expression.
    final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev0 = getPrev();
    final StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1 = prev0.getPrev();
    final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2 = prev1.getPrev();
    final StackState<Not, StackState<Expression<?>, ? extends State>> prev3 = prev2.getPrev();
    final StackState<Expression<?>, ? extends State> prev4 = (StackState<Expression<?>, ? extends State>) (prev3.getPrev());
    // prev5 is the state below the left-hand Expression, i.e. the state active before the whole
    // relational construct began.
    final State prev5 = (State) (prev4.getPrev());
    final State nextState6 = prev5;
    // For "a not in ( x , y )" followed by and, the arguments are the Expression for a, Not, In,
    // LPar, the List holding x and y, and RPar.
    final Expression<?> rule6 = getFactory().is(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    // The goto on the relational nonterminal yields the new top state; the intermediate aliases
    // below add no reductions.
    final State nextState5 = nextState6.visitRelationalExpressionOfAny(rule6);
    final State nextState4 = nextState5;
    final State nextState3 = nextState4;
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    // Re-dispatches the unconsumed lookahead so the state above the relational expression handles
    // When.
    final State nextState0 = nextState1.visitWhen(symbol);
    return nextState0;
  }

  /**
   * Same six-symbol reduction, then forwards Or to the resulting state.
   */
  @Override
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev0 = getPrev();
    final StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1 = prev0.getPrev();
    final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2 = prev1.getPrev();
    final StackState<Not, StackState<Expression<?>, ? extends State>> prev3 = prev2.getPrev();
    final StackState<Expression<?>, ? extends State> prev4 = (StackState<Expression<?>, ? extends State>) (prev3.getPrev());
    final State prev5 = (State) (prev4.getPrev());
    final State nextState6 = prev5;
    final Expression<?> rule6 = getFactory().is(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    final State nextState5 = nextState6.visitRelationalExpressionOfAny(rule6);
    final State nextState4 = nextState5;
    final State nextState3 = nextState4;
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    final State nextState0 = nextState1.visitOr(symbol);
    return nextState0;
  }

  /**
   * Same six-symbol reduction, then forwards And to the resulting state.
   */
  @Override
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev0 = getPrev();
    final StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1 = prev0.getPrev();
    final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2 = prev1.getPrev();
    final StackState<Not, StackState<Expression<?>, ? extends State>> prev3 = prev2.getPrev();
    final StackState<Expression<?>, ? extends State> prev4 = (StackState<Expression<?>, ? extends State>) (prev3.getPrev());
    final State prev5 = (State) (prev4.getPrev());
    final State nextState6 = prev5;
    final Expression<?> rule6 = getFactory().is(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    final State nextState5 = nextState6.visitRelationalExpressionOfAny(rule6);
    final State nextState4 = nextState5;
    final State nextState3 = nextState4;
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    final State nextState0 = nextState1.visitAnd(symbol);
    return nextState0;
  }

  /**
   * Collects the six symbols this state would reduce, leaving the parser state unchanged.
   */
  public List<Object> stack() {
    final StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev0 = getPrev();
    final StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev1 = prev0.getPrev();
    final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev2 = prev1.getPrev();
    final StackState<Not, StackState<Expression<?>, ? extends State>> prev3 = prev2.getPrev();
    final StackState<Expression<?>, ? extends State> prev4 = (StackState<Expression<?>, ? extends State>) (prev3.getPrev());
    // Index 0 is the left-hand Expression and index 5 the RPar; the list is fixed-size.
    return Arrays.asList(prev4.getNode(), prev3.getNode(), prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
  }
}
