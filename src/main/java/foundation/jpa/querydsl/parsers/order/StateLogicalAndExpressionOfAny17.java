/*
 * Parser state for a completed logical-and expression whose overridden lookaheads are And, Then
 * and Or. And is shifted, while Then or Or reduces the node to a logical-or expression on the
 * previous state and replays the lookahead there.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

@SuppressWarnings("unchecked")
public class StateLogicalAndExpressionOfAny17 extends StackState<Expression<?>, State> {
  public StateLogicalAndExpressionOfAny17(OrderRules factory, Expression<?> node,
      State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitAnd(And symbol) {
    return new StateAnd6(getFactory(), symbol, this);
  }


  @Override
  public State visitThen(Then symbol) throws UnexpectedInputException {
    final State previous = getPrev();
    // The node is cast to Expression<Boolean> without a check and passed on unchanged.
    return previous.visitLogicalOrExpressionOfAny((Expression<Boolean>) getNode())
        .visitThen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final State previous = getPrev();
    return previous.visitLogicalOrExpressionOfAny((Expression<Boolean>) getNode()).visitOr(symbol);
  }

  @Override public java.util.List<Object> stack() {
    return java.util.Arrays.asList(getNode());
  }
}
