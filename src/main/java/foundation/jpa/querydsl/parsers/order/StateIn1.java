/*
 * Parser state after an expression followed by In, where only an opening parenthesis is
 * overridden: it is shifted as StateLPar28 with this state below it, and stack() lists the
 * expression and the In node.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn1 extends StackState<In, StackState<Expression<?>, ? extends State>> {

  public StateIn1(OrderRules factory, In node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }


  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar28(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    StackState<Expression<?>, ? extends State> prev1 = getPrev();
    return Arrays.asList(prev1.getNode(), getNode());
  }
}
