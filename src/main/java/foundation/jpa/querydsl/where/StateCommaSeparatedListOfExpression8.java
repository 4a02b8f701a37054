/*
 * Holds an expression list that follows an identifier and '(' and accepts the closing ')'. Only
 * visitRPar is overridden, shifting ')' into StateRPar16 on top of this state. stack() uses the
 * typed predecessor links to fetch the '(' and identifier beneath the list.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state: identifier, '(' and a list of expressions, before ')'.
 */
public class StateCommaSeparatedListOfExpression8 extends
    StackState<List<Expression>,
    StackState<LPar, StackState<Identifier, ? extends State>>> {

  public StateCommaSeparatedListOfExpression8(QueryFactory factory, List<Expression> node,
      StackState<LPar, StackState<Identifier, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) {
    // Passing this as the predecessor keeps identifier, '(' and list reachable from the new state
    // once ')' is pushed.
    return new StateRPar16(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // Two getPrev calls reach the identifier, and the generic types guarantee what each level
    // holds.
    StackState<LPar, StackState<Identifier, ? extends State>> p1 = getPrev();

    StackState<Identifier, ? extends State> p2 = p1.getPrev();

    // Returns the three symbols of identifier(list) deepest first.
    return Arrays.asList(p2.getNode(), p1.getNode(), getNode());
  }
}
