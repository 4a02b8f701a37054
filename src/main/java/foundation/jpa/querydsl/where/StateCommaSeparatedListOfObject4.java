/*
 * Parser state for expression 'not' 'in' '(' and a value list, reached before the ')'. Only
 * visitRPar is overridden, shifting ')' into StateRPar14 above this state. stack() steps four
 * times down the typed predecessor chain to list the five symbols in stack order. The
 * declaration's nested StackState types give the expected order of those symbols.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: expression, 'not', 'in', '(' and a list of values, before ')'.
 */
public class StateCommaSeparatedListOfObject4 extends StackState<List<Object>,
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> {

  public StateCommaSeparatedListOfObject4(QueryFactory factory, List<Object> node,
      StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) {
    // The ')' becomes the node of the new state and this state its predecessor. The shared factory
    // is carried along.
    return new StateRPar14(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // Each step lowers one level: p1 is '(', p2 'in', p3 'not' and p4 the expression under test.
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> p1 = getPrev();

    StackState<In, StackState<Not, StackState<Expression, ? extends State>>> p2 = p1.getPrev();

    StackState<Not, StackState<Expression, ? extends State>> p3 = p2.getPrev();

    StackState<Expression, ? extends State> p4 = p3.getPrev();

    // Returns expression, 'not', 'in', '(' and values, deepest first.
    return Arrays.asList(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode());
  }
}
