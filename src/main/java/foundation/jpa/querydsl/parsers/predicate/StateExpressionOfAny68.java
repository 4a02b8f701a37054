/*
 * Holds an expression that follows a token and an opening parenthesis; a closing parenthesis is
 * shifted into StateRPar56.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny68 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
  public StateExpressionOfAny68(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
    super(factory, node, prev);
  }

  public State visitRPar(RPar symbol) {
    return new StateRPar56(getFactory(), symbol, this);
  }

  /**
   * Yields three entries bottom to top: the token two links down, the parenthesis one link down,
   * and this state's own expression.
   */
  public List<Object> stack() {
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = getPrev();
    final StackState<Token, ? extends State> prev2 = prev1.getPrev();
    return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
  }
}
