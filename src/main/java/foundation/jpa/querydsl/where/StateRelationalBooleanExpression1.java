/*
 * Parser state holding one BooleanExpression on top of the stack, used where End can follow, since
 * it takes End but not RPar. On End, Or or And it performs a unit reduction: the expression is
 * handed unchanged to the previous state as a logical-and expression, and the lookahead is offered
 * again to the state that call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalBooleanExpression1 extends StackState<BooleanExpression, State> {

  public StateRelationalBooleanExpression1(QueryFactory factory, BooleanExpression node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    final State _s0 = this.getPrev();
    // No factory call is made; the node object itself moves one grammar level up.
    return _s0.visitLogicalAndBooleanExpression(this.getNode()).visitEnd(symbol);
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
   * Only this state's own node is listed, since the frames below belong to other states.
   */
  public List<Object> stack() {
    return Arrays.asList(this.getNode());
  }

}
