/*
 * Parser state for an expression inside parentheses after a Token; a closing parenthesis is
 * shifted into StateRPar54, and no other token is handled.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

public class StateExpressionOfAny66 extends
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

  public StateExpressionOfAny66(OrderRules factory, Expression<?> currentValue,
      StackState<LPar, StackState<Token, ? extends State>> prev) {
    super(factory, currentValue, prev);
  }

  @Override
  public State visitRPar(RPar token) {
    return new StateRPar54(getFactory(), token, this);
  }

  /**
   * Returns the Token, the parenthesis and the expression in stack order, walking back two
   * predecessors.
   */
  public java.util.List<Object> stack() {
    StackState<LPar, StackState<Token, ? extends State>> pp5 = getPrev();
    StackState<Token, ? extends State> pp4 = pp5.getPrev();
    return java.util.Arrays.asList(pp4.getNode(), pp5.getNode(), getNode());
  }

}
