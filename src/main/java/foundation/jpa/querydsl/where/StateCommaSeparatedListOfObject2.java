/*
 * Parser state for expression 'in' '(' followed by a value list, before the closing ')'. The only
 * visit handled is ')', which is shifted into StateRPar8 with this state as its predecessor.
 * stack() follows three predecessor links whose generic types name each level. It returns four
 * entries.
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
public class StateCommaSeparatedListOfObject2 extends
    StackState<List<Object>,
    StackState<LPar, StackState<In, StackState<Expression, ? extends State>>>> {

  public StateCommaSeparatedListOfObject2(QueryFactory factory, List<Object> node,
      StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) {
    // This state becomes the predecessor of the new one, so the expression, 'in', '(' and list
    // remain beneath the ')'.
    return new StateRPar8(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // Three steps down: '(' first, then 'in', then the expression. Each level's type is fixed by
    // the class declaration.
    StackState<LPar, StackState<In, StackState<Expression, ? extends State>>> p1 = getPrev();

    StackState<In, StackState<Expression, ? extends State>> p2 = p1.getPrev();

    StackState<Expression, ? extends State> p3 = p2.getPrev();

    // Returns expression, 'in', '(' and the value list, deepest first.
    return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
  }
}
