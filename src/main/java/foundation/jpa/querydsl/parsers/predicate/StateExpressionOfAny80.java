/*
 * Parser stack state reached after a token, a left parenthesis and an expression have been pushed
 * in that order. It overrides only the right-parenthesis visit, shifting that symbol into a
 * StateRPar67 linked back to this state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny80 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
  public StateExpressionOfAny80(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar s) {
    return new StateRPar67(getFactory(), s, this);
  }

  /**
   * Reads down two links without popping and returns token, parenthesis and expression, oldest
   * first.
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
