/*
 * Parser state after an expression followed by Not and In. An opening parenthesis is the only
 * lookahead overridden and is shifted as StateLPar273 on top of this state. stack() returns the
 * expression, Not and In nodes bottom to top without popping them.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn10 extends StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> {

  public StateIn10(OrderRules factory, In node, StackState<Not, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar273(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    StackState<Not, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    return Arrays.asList(prev1.getNode(), prev2.getNode(), getNode());
  }
}
