/*
 * Holds an expression that follows a token and an opening parenthesis; a closing parenthesis is
 * shifted into StateRPar50, and stack() lists the three nodes below and including it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type fixes the shape of the two states underneath, so the getPrev() calls in
 * stack() come back already typed and need no casts.
 */
public class StateExpressionOfAny61 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
  public StateExpressionOfAny61(QueryRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
    super(factory, node, prev);
  }

  public State visitRPar(RPar symbol) {
    return new StateRPar50(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = getPrev();
    final StackState<Token, ? extends State> prev2 = prev1.getPrev();
    return Arrays.asList(prev2.getNode(), prev1.getNode(), getNode());
  }
}
