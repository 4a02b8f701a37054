/*
 * Parser state holding one BooleanExpression, used inside parentheses, since it takes RPar but not
 * End. On RPar, Or or And it passes the same expression to the previous state as a logical-and
 * expression and offers the lookahead again to the state returned.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalBooleanExpression2 extends StackState<BooleanExpression, State> {

  public StateRelationalBooleanExpression2(QueryFactory factory, BooleanExpression node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    final State _s0 = this.getPrev();
    // The node passes through unchanged. RPar is offered again afterwards, so the enclosing
    // parenthesized construct can close with this expression already reduced.
    return _s0.visitLogicalAndBooleanExpression(this.getNode()).visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final State _s0 = this.getPrev();
    return _s0.visitLogicalAndBooleanExpression(this.getNode()).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final State _s0 = this.getPrev();
    return _s0.visitLogicalAndBooleanExpression(this.getNode()).visitAnd(symbol);
  }

  /**
   * The list holds just this frame's expression.
   */
  public List<Object> stack() {
    return Arrays.asList(this.getNode());
  }

}
