/*
 * Parser state after an expression and In that handles just an opening parenthesis, shifting it as
 * StateLPar61 onto this state, while stack() returns the expression then the In node.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn2 extends StackState<In, StackState<Expression<?>, ? extends State>> {

  public StateIn2(OrderRules factory, In node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar61(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    StackState<Expression<?>, ? extends State> prev1 = getPrev();
    return Arrays.asList(prev1.getNode(), getNode());
  }
}
