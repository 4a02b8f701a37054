/*
 * Parser state for the same expression, dot, identifier stack shape as StateIdentifier24, reached
 * in a context that accepts fewer lookaheads. Then, Or, And, Plus, Minus, Star, Sl, the % token
 * and Dot each reduce the three nodes through OrderRules.is and forward the symbol to the state
 * returned by the frame beneath. LPar pushes StateLPar343 instead. Lookaheads not overridden here,
 * such as End or Comma, go to the inherited method and do not reduce.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On most lookaheads, reduces "expression . identifier" to an atomic expression and passes the symbol on.
public class StateIdentifier240 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
  /**
   * Same precondition as in the other identifier states: prev is the dot frame and its prev the
   * expression frame.
   */
  public StateIdentifier240(OrderRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitThen(Then symbol) throws UnexpectedInputException {
    // Then triggers the reduction: $2's expression, $1's dot and this identifier become one
    // expression, and $3 takes it via visitAtomicExpressionOfAny. The state that call returns, not
    // this one, then receives Then.
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitThen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitSl(symbol);
  }

  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitToken$$$$$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    // Reducing before a second dot keeps chained paths left-associative: for a.b.c, a.b is built
    // first and the next dot is processed with that expression on the stack.
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    final var $3 = $2.getPrev();
    return $3
        .visitAtomicExpressionOfAny(getFactory().is($2.getNode(), $1.getNode(), getNode()))
        .visitDot(symbol);
  }

  @Override
  public State visitLPar(LPar symbol) {
    // Pushes the parenthesis without reducing; the new StateLPar343 keeps this frame as its
    // predecessor, so all three nodes remain beneath it.
    return new StateLPar343(getFactory(), symbol, this);
  }

  public List<Object> stack() {
    // Only two getPrev calls are needed: the expression and dot frames plus this identifier are
    // the three symbols listed, lowest first.
    final var $1 = getPrev();
    final var $2 = $1.getPrev();
    return Arrays.asList(new Object[]{$2.getNode(), $1.getNode(), getNode()});
  }
}
