/*
 * Waits for ')' after an identifier, '(' and a list of expressions. The only visit handled here is
 * ')', which is shifted into StateRPar12 with this state below it. stack() reads the two levels
 * beneath through the typed predecessor links and returns three entries, deepest first.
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
public class StateCommaSeparatedListOfExpression5 extends
    StackState<List<Expression>,
    StackState<LPar, StackState<Identifier, ? extends State>>> {

  public StateCommaSeparatedListOfExpression5(QueryFactory factory, List<Expression> node,
      StackState<LPar, StackState<Identifier, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) {
    // The ')' becomes the node of the new state, and this state becomes its predecessor.
    return new StateRPar12(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // p1 holds the '(' and p2, one level lower, holds the identifier.
    StackState<LPar, StackState<Identifier, ? extends State>> p1 = getPrev();

    StackState<Identifier, ? extends State> p2 = p1.getPrev();

    return Arrays.asList(p2.getNode(), p1.getNode(), getNode());
  }
}
