/*
 * Parser state for object '.' identifier '(' list, reached before the closing ')'. The only visit
 * handled here is ')', which is shifted into StateRPar15 with this state as its predecessor.
 * stack() follows four typed predecessor links to gather the object, '.', identifier and '('
 * beneath the list. The nesting of StackState types in the class declaration fixes that order.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: object, '.', identifier, '(' and a list of expressions, before ')'.
 */
public class StateCommaSeparatedListOfExpression7 extends
    StackState<List<Expression>,
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>>> {

  public StateCommaSeparatedListOfExpression7(QueryFactory factory, List<Expression> node,
      StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) {
    // The new state keeps a link to this one, so the object, '.', identifier, '(' and list stay
    // reachable beneath the ')'.
    return new StateRPar15(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // The walk goes one level per step: p1 is '(', p2 the identifier, p3 the '.' and p4 the
    // object. The object has the loosest declared type, Object.
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>>> p1 = getPrev();

    StackState<Identifier, StackState<Dot, StackState<Object, ? extends State>>> p2 = p1.getPrev();

    StackState<Dot, StackState<Object, ? extends State>> p3 = p2.getPrev();

    StackState<Object, ? extends State> p4 = p3.getPrev();

    // Order is object, '.', identifier, '(', list, from deepest to top.
    return Arrays.asList(p4.getNode(), p3.getNode(), p2.getNode(), p1.getNode(), getNode());
  }
}
