/*
 * Parse-stack state for an additive expression to the right of a Gt symbol, which rests on a left
 * Expression entry. On RPar, Or or And it reduces all three entries through the factory's is call,
 * hands the result to the state under the left operand via visitRelationalExpressionOfAny, and
 * replays the same symbol on the state that call returns. Plus and Minus are shifted instead,
 * stacking a new state over this one.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments fix the stack shape below this node: Gt, then the left Expression,
 * then any state; each method walks that chain with getPrev.
 */
public class StateAdditiveExpressionOfAny50 extends StackState<
    Expression<?>,
    StackState<
        Gt,
        StackState<
            Expression<?>,
            ? extends State
            >
        >
    > {
  public StateAdditiveExpressionOfAny50(final SelectRules factory, final Expression<?> node, final StackState<Gt, StackState<Expression<?> , ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(final RPar symbol) throws UnexpectedInputException {
    final StackState<
      Gt,
      StackState<
        Expression<?>,
        ? extends State
      >
    > operator = getPrev();
    final StackState<Expression<?>, ? extends State> left = operator.getPrev();
    final State outer = left.getPrev();
    // With a Gt b on the stack and RPar next, is(a, Gt, b) goes down to the outer state, and RPar
    // is not consumed here but visited again on the state returned.
    return outer
        .visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode()))
        .visitRPar(symbol);
  }

  @Override
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    final StackState<
      Gt,
      StackState<
        Expression<?>,
        ? extends State
      >
    > operator = getPrev();
    final StackState<Expression<?>, ? extends State> left = operator.getPrev();
    final State outer = left.getPrev();
    return outer
        .visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode()))
        .visitOr(symbol);
  }

  @Override
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    final StackState<
      Gt,
      StackState<
        Expression<?>,
        ? extends State
      >
    > operator = getPrev();
    final StackState<Expression<?>, ? extends State> left = operator.getPrev();
    final State outer = left.getPrev();
    return outer
        .visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), getNode()))
        .visitAnd(symbol);
  }

  @Override
  public State visitPlus(final Plus symbol) {
    // Shifting keeps extending the right operand, so in a Gt b Plus c the comparison is reduced
    // only after b Plus c is complete.
    return new StatePlus20(getFactory(), symbol, this);
  }

  @Override
  public State visitMinus(final Minus symbol) {
    return new StateMinus122(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    final StackState<
      Gt,
      StackState<
        Expression<?>,
        ? extends State
      >
    > operator = getPrev();
    final StackState<Expression<?>, ? extends State> left = operator.getPrev();
    // Order is bottom to top: left operand, operator symbol, right operand.
    return Arrays.<Object>asList(left.getNode(), operator.getNode(), getNode());
  }
}
