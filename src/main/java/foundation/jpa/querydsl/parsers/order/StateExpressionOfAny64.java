/*
 * Parser state for an expression in parentheses after a Token; a closing parenthesis is shifted
 * into StateRPar52, the only input handled here.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

public class StateExpressionOfAny64 extends
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

  public StateExpressionOfAny64(OrderRules factory, Expression<?> currentValue,
      StackState<LPar, StackState<Token, ? extends State>> prev) {
    super(factory, currentValue, prev);
  }

  @Override
  public State visitRPar(RPar token) {
    return new StateRPar52(getFactory(), token, this);
  }

  /**
   * Reads the parenthesis and the Token from the two predecessors and lists them before the
   * expression.
   */
  public java.util.List<Object> stack() {
    StackState<LPar, StackState<Token, ? extends State>> pp5 = getPrev();
    StackState<Token, ? extends State> pp4 = pp5.getPrev();
    return java.util.Arrays.asList(pp4.getNode(), pp5.getNode(), getNode());
  }

}
