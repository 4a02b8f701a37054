/*
 * Parser state for a token, left parenthesis and expression on the stack. A closing parenthesis is
 * shifted, not reduced: StateRPar68 is built with this state as its predecessor, so all three
 * values stay reachable.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny81 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
  public StateExpressionOfAny81(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar s) {
    return new StateRPar68(getFactory(), s, this);
  }

  /**
   * Follows the prev chain twice and lists the values deepest first, without popping.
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
