/*
 * Holds the expression list parsed after an identifier and '(' and waits for the closing ')'. Of
 * the visit methods, only visitRPar is overridden here, and it shifts the parenthesis onto a new
 * state. The typed predecessor chain lets stack() step down two levels to the '(' and the
 * identifier without any casts.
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
public class StateCommaSeparatedListOfExpression3 extends
    StackState<List<Expression>,
    StackState<LPar, StackState<Identifier, ? extends State>>> {

  public StateCommaSeparatedListOfExpression3(QueryFactory factory, List<Expression> node,
      StackState<LPar, StackState<Identifier, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) {
    // The new state takes this one as its predecessor, so the chain then holds identifier, '(',
    // list and ')' in that order.
    return new StateRPar9(getFactory(), symbol, this);
  }

  /**
   * Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
   */
  public List<Object> stack() {
    StackState<LPar, StackState<Identifier, ? extends State>> p1 = getPrev();

    StackState<Identifier, ? extends State> p2 = p1.getPrev();

    // Order is bottom to top: identifier, '(', list.
    return Arrays.asList(p2.getNode(), p1.getNode(), getNode());
  }
}
