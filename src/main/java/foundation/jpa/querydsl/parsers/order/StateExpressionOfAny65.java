/*
 * Parser state for an expression enclosed in parentheses after a Token; it accepts only a closing
 * parenthesis.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

public class StateExpressionOfAny65 extends
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

  public StateExpressionOfAny65(OrderRules factory, Expression<?> currentValue,
      StackState<LPar, StackState<Token, ? extends State>> prev) {
    super(factory, currentValue, prev);
  }

  @Override
  public State visitRPar(RPar token) {
    // Shifting, not reducing: StateRPar53 receives this state as its predecessor, so the Token,
    // the parenthesis and the expression stay reachable for the next step.
    return new StateRPar53(getFactory(), token, this);
  }

  /**
   * Lists Token, parenthesis and expression, oldest first.
   */
  public java.util.List<Object> stack() {
    StackState<LPar, StackState<Token, ? extends State>> pp5 = getPrev();
    StackState<Token, ? extends State> pp4 = pp5.getPrev();
    return java.util.Arrays.asList(pp4.getNode(), pp5.getNode(), getNode());
  }

}
