/*
 * Parser state for a completed logical-and expression whose overridden lookaheads, besides And,
 * are a right parenthesis, Or and Comma. And is shifted to extend the chain. Each of the other
 * three reduces the node to a logical-or expression on the previous state and re-dispatches the
 * lookahead to the state that call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

@SuppressWarnings("unchecked")
public class StateLogicalAndExpressionOfAny11 extends StackState<Expression<?>, State> {
  public StateLogicalAndExpressionOfAny11(OrderRules factory, Expression<?> node,
      State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitAnd(And symbol) {
    return new StateAnd5(getFactory(), symbol, this);
  }


  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    final State previous = getPrev();
    // The reduction must come before the re-dispatch: RPar goes to the state returned by the
    // previous state's visit, not to the previous state itself.
    return previous.visitLogicalOrExpressionOfAny((Expression<Boolean>) getNode()).visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final State previous = getPrev();
    return previous.visitLogicalOrExpressionOfAny((Expression<Boolean>) getNode()).visitOr(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    final State previous = getPrev();
    return previous.visitLogicalOrExpressionOfAny((Expression<Boolean>) getNode())
        .visitComma(symbol);
  }

  @Override public java.util.List<Object> stack() {
    return java.util.Arrays.asList(getNode());
  }
}
