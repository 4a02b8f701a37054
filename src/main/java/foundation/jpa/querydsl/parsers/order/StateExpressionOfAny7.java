/*
 * Holds an expression parsed after Not and an opening parenthesis, waiting for the closing one. On
 * RPar it shifts StateRPar3, linking itself beneath the new state; stack() lists Not, LPar and the
 * expression, bottom first.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny7
    extends
      StackState<
          Expression<?>,
          StackState<
              LPar,
              StackState<
                  Not,
                  ? extends State>>>{
  public StateExpressionOfAny7(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Not, ? extends State>> prev){
    super(factory, node, prev);
  }

  /**
   * Nothing is popped here; the RPar becomes the new top node while Not and LPar stay on the
   * chain.
   */
  @Override
  public State visitRPar(RPar symbol){
    return new StateRPar3(getFactory(), symbol, this);
  }

  public List<Object> stack(){
    StackState<LPar, StackState<Not, ? extends State>> first = getPrev();
    StackState<Not, ? extends State> second = first.getPrev();
    return Arrays.asList(second.getNode(), first.getNode(), getNode());
  }
}
