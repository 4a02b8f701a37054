/*
 * Keeps a comma-separated expression list on the parser stack above an LPar, an Identifier, a Dot
 * and an Expression. A RPar moves on to a state holding the parenthesis with this entry beneath
 * it, and stack() exposes the whole run of nodes, bottom first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny29 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {
  public StateCommaSeparatedListOfExpressionOfAny29(QueryRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
    super(factory, node, prev);
  }

  /**
   * The factory is handed on unchanged, so every state in the chain shares the same QueryRules
   * instance.
   */
  @Override
  public State visitRPar(RPar symbol) {
    return new StateRPar101(getFactory(), symbol, this);
  }

  /**
   * Walks down four levels; the generic types guarantee each link's node type, so no casts are
   * needed. Result order: Expression, Dot, Identifier, LPar, list.
   */
  public List<Object> stack() {
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> o1 = this.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> o2 = o1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> o3 = o2.getPrev();
    StackState<Expression<?>, ? extends State> o4 = o3.getPrev();
    return java.util.Arrays.asList(o4.getNode(), o3.getNode(), o2.getNode(), o1.getNode(), this.getNode());
  }
}
