/*
 * Stores a comma-separated expression list as a stack entry directly over an LPar and an
 * Identifier. A closing parenthesis advances to the next state, and stack() reads back those three
 * nodes.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny4 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> {
  public StateCommaSeparatedListOfExpressionOfAny4(QueryRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * Builds the follow-on state with this entry beneath the RPar.
   */
  @Override
  public State visitRPar(RPar symbol) {
    return new StateRPar21(getFactory(), symbol, this);
  }

  /**
   * Below the Identifier the type is only State, so two links suffice and the result is
   * Identifier, LPar, list.
   */
  public List<Object> stack() {
    StackState<LPar, StackState<Identifier, ? extends State>> o1 = this.getPrev();
    StackState<Identifier, ? extends State> o2 = o1.getPrev();
    return java.util.Arrays.asList(o2.getNode(), o1.getNode(), this.getNode());
  }
}
