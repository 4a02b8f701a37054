/*
 * Parser state for an expression inside parentheses that follow a Token; the only input it accepts
 * is a closing parenthesis, which it shifts.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

public class StateExpressionOfAny54 extends
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

  public StateExpressionOfAny54(OrderRules factory, Expression<?> currentValue,
      StackState<LPar, StackState<Token, ? extends State>> prev) {
    super(factory, currentValue, prev);
  }

  @Override
  public State visitRPar(RPar token) {
    // Shifting keeps this state as predecessor of StateRPar43, so the Token, the parenthesis and
    // the expression remain reachable through getPrev for whatever comes next.
    return new StateRPar43(getFactory(), token, this);
  }

  /**
   * Returns the Token, the parenthesis and the expression, oldest first.
   */
  public java.util.List<Object> stack() {
    StackState<LPar, StackState<Token, ? extends State>> pp5 = getPrev();
    StackState<Token, ? extends State> pp4 = pp5.getPrev();
    return java.util.Arrays.asList(pp4.getNode(), pp5.getNode(), getNode());
  }

}
