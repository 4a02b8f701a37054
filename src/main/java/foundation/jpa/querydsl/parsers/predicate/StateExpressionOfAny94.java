/*
 * Parser state for a token, a left parenthesis and an expression, pushed in that order. Its sole
 * override shifts a right parenthesis into StateRPar78, keeping this state as predecessor so later
 * reductions can still reach all three symbols.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny94 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
  public StateExpressionOfAny94(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar s) {
    return new StateRPar78(getFactory(), s, this);
  }

  /**
   * Reads two links down and lists values oldest first.
   */
  public List<Object> stack() {
    StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev();
    StackState<Token, ? extends State> node1 = node2.getPrev();
    return Arrays.asList(
        node1.getNode(),
        node2.getNode(),
        getNode()
    );
  }
}
