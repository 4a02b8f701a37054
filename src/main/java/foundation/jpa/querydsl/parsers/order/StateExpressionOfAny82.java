/*
 * Holds an expression that follows a Token and an opening parenthesis, until the closing one
 * arrives. On RPar it shifts StateRPar68 and stays beneath it; stack() lists the Token, the LPar
 * and this expression, bottom first.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny82
    extends
      StackState<
          Expression<?>,
          StackState<
              LPar,
              StackState<
                  Token,
                  ? extends State>>>{
  public StateExpressionOfAny82(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev){
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol){
    return new StateRPar68(getFactory(), symbol, this);
  }

  public List<Object> stack(){
    // Only these three entries are returned; nothing stacked below the Token.
    StackState<LPar, StackState<Token, ? extends State>> first = getPrev();
    StackState<Token, ? extends State> second = first.getPrev();
    return Arrays.asList(second.getNode(), first.getNode(), getNode());
  }
}
