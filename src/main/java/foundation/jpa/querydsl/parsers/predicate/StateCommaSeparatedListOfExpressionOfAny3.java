/*
 * Stores a comma-separated expression list as a stack entry over an LPar, an In and an Expression.
 * A closing parenthesis advances to a new state that keeps this entry as its predecessor, and
 * stack() returns the four stacked nodes.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny3 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> {
  public StateCommaSeparatedListOfExpressionOfAny3(QueryRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  /**
   * Shifts the RPar above this entry; the list itself is left as it is.
   */
  @Override
  public State visitRPar(RPar symbol) {
    return new StateRPar19(getFactory(), symbol, this);
  }

  /**
   * Three prev links lead to the Expression; the fixed-size result holds four entries, oldest
   * first: Expression, In, LPar, then this list.
   */
  public List<Object> stack() {
    StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> o1 = this.getPrev();
    StackState<In, StackState<Expression<?>, ? extends State>> o2 = o1.getPrev();
    StackState<Expression<?>, ? extends State> o3 = o2.getPrev();
    return java.util.Arrays.asList(o3.getNode(), o2.getNode(), o1.getNode(), this.getNode());
  }
}
