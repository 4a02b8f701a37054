/*
 * Holds the value list of a negated membership test, expression 'not' 'in' '(' values, and waits
 * for ')'. visitRPar is the only override: it shifts the parenthesis into StateRPar10 with this
 * state as its predecessor. stack() walks four typed links down the chain to collect the symbols
 * beneath the list. The 'not' sits between the expression and 'in'.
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
public class StateCommaSeparatedListOfObject3 extends StackState<List<Object>,
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>>> {

  public StateCommaSeparatedListOfObject3(QueryFactory factory, List<Object> node,
      StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) {
    // Keeping this state as the predecessor lets the new state reach all five symbols under the
    // ')'.
    return new StateRPar10(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // p1 holds '(', p2 'in', p3 'not' and p4 the expression. The nested generic types guarantee
    // each level without casts.
    StackState<LPar, StackState<In, StackState<Not, StackState<Expression, ? extends State>>>> p1 = getPrev();

    StackState<In, StackState<Not, StackState<Expression, ? extends State>>> p2 = p1.getPrev();

    StackState<Not, StackState<Expression, ? extends State>> p3 = p2.getPrev();

    StackState<Expression, ? extends State> p4 = p3.getPrev();

    // Five entries in stack order: expression, 'not', 'in', '(', values.
    return Arrays.asList(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode());
  }
}
