/*
 * Parser state holding a completed logical-and expression on top of an arbitrary previous state.
 * An And lookahead is shifted so the and-chain can continue. Each other lookahead handled here
 * (End, the tokens named asc, desc and nulls, Or, and Comma) reduces the node to a logical-or
 * expression on the previous state and replays the same lookahead there.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

@SuppressWarnings("unchecked")
public class StateLogicalAndExpressionOfAny1 extends StackState<Expression<?>, State> {
  public StateLogicalAndExpressionOfAny1(OrderRules factory, Expression<?> node,
      State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitAnd(And symbol) {
    // Shifting And instead of reducing keeps and-chains going, so in a and b or c the and is
    // grouped before the or is reached.
    return new StateAnd1(getFactory(), symbol, this);
  }


  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    final State previous = getPrev();
    // The cast to Expression<Boolean> is unchecked and the node is passed on as-is. The returned
    // state, not this one and not the previous one, receives End.
    return previous.visitLogicalOrExpressionOfAny((Expression<Boolean>) getNode())
        .visitEnd(symbol);
  }

  @Override
  public State visitToken$$$(@Named("asc") Token symbol)
      throws UnexpectedInputException {
    final State previous = getPrev();
    return previous.visitLogicalOrExpressionOfAny((Expression<Boolean>) getNode())
        .visitToken$$$(symbol);
  }

  @Override
  public State visitToken$$$$(@Named("desc") Token symbol)
      throws UnexpectedInputException {
    final State previous = getPrev();
    return previous.visitLogicalOrExpressionOfAny((Expression<Boolean>) getNode())
        .visitToken$$$$(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final State previous = getPrev();
    return previous.visitLogicalOrExpressionOfAny((Expression<Boolean>) getNode()).visitOr(symbol);
  }

  @Override
  public State visitToken(@Named("nulls") Token symbol)
      throws UnexpectedInputException {
    final State previous = getPrev();
    return previous.visitLogicalOrExpressionOfAny((Expression<Boolean>) getNode())
        .visitToken(symbol);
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
