/*
 * Holds an expression directly after an opening parenthesis. On RPar it shifts StateRPar71 with
 * itself beneath; stack() follows one link and returns LPar then the expression.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny85
    extends
      StackState<
          Expression<?>,
          StackState<
              LPar,
              ? extends State>>{
  public StateExpressionOfAny85(OrderRules factory, Expression<?> node, StackState<LPar, ? extends State> prev){
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol){
    return new StateRPar71(getFactory(), symbol, this);
  }

  public List<Object> stack(){
    // The list stops at LPar; states beneath it are left out.
    StackState<LPar, ? extends State> first = (StackState<LPar, ? extends State>)getPrev();
    return Arrays.asList(first.getNode(), getNode());
  }
}
