/*
 * Parser state reached after a token, a left parenthesis and an expression. A right parenthesis is
 * shifted into StateRPar80, which holds this state as its predecessor, and stack() exposes the
 * three values without popping any.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny96 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
  public StateExpressionOfAny96(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar s) {
    return new StateRPar80(getFactory(), s, this);
  }

  /**
   * node2 is the parenthesis and node1 the token below it, so the list starts with the deepest
   * symbol.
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
