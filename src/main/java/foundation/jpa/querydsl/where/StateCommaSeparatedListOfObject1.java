/*
 * Holds the list of values in an expression 'in' '(' values construct and waits for ')'. Only
 * visitRPar is overridden here, and it shifts the parenthesis into StateRPar7 above this state.
 * stack() walks three typed predecessor links to reach the '(', the 'in' keyword and the
 * expression under it. The node here is a List of Object rather than of Expression.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: expression, 'in', '(' and a list of values, before ')'.
 */
public class StateCommaSeparatedListOfObject1 extends
    StackState<List<Object>,
    StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> {

  public StateCommaSeparatedListOfObject1(QueryFactory factory, List<Object> node,
      StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) {
    // The new state gets this state as its predecessor, so all four symbols plus ')' stay on the
    // chain.
    return new StateRPar7(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // p1 holds '(', p2 holds 'in' and p3 holds the expression being tested. The generic types rule
    // out casts.
    StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> p1 = getPrev();

    StackState<In, StackState<Expression, ? extends State>> p2 = p1.getPrev();

    StackState<Expression, ? extends State> p3 = p2.getPrev();

    // Four entries, deepest first: expression, 'in', '(', values.
    return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
  }
}
