/*
 * Parser state that reduces a completed "Token ( expression )" group when one of a narrower set of
 * lookaheads follows the closing parenthesis. It differs from StateRPar8 in which visit methods it
 * overrides: here another RPar is accepted as a lookahead, while End, the comparisons and the asc,
 * desc and nulls tokens are not overridden. Each override walks down the RPar, Expression, LPar
 * and Token frames and builds the atomic expression through OrderRules.is2. It pushes that
 * expression onto the state beneath via visitAtomicExpressionOfAny and forwards the same lookahead
 * to the result.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/*
 * Every lookahead reduces "Token ( expression )" to an atomic expression
 * via is2 and then re-dispatches the lookahead on the resulting state.
 */
@SuppressWarnings("unchecked")
public class StateRPar80 extends StackState<RPar, StackState<Expression<?>,
    StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * The prev argument must already chain the Expression, LPar and Token frames in that order; the
   * generic type enforces it, so the visit methods walk down without checks.
   */
  public StateRPar80(OrderRules factory, RPar node,
                     StackState<Expression<?>, StackState<LPar, StackState<Token,
                         ? extends State>>> prev) {
    super(factory, node, prev);
  }

  /**
   * A second closing parenthesis closes an enclosing group; this group is reduced first, then that
   * RPar goes to the lower state.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    // The wildcard-typed frame under the Token is cast to State so its visitor methods can be
    // called.
    val prev = (State) prevToken.getPrev();
    // Example: for g ( f ( x ) ), the inner ) leads to this state; the outer ) triggers is2 with
    // f, (, x and ), and the lower state then receives the outer ) with f ( x ) as its atomic
    // expression.
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitRPar(symbol);
  }

  /**
   * Or, And and Comma get the same reduce-then-forward step as in StateRPar8.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitAnd(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitComma(symbol);
  }

  /**
   * Plus, Minus, Star, Sl and the "%" token reduce the group before being forwarded.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitSl(symbol);
  }

  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitToken$$$$$(symbol);
  }

  /**
   * Dot likewise triggers the reduction and is forwarded unchanged.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    val prev = (State) prevToken.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory()
        .is2(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode()))
        .visitDot(symbol);
  }

  /**
   * Returns the four reduced nodes bottom-to-top, matching the argument order of is2.
   */
  public List<Object> stack() {
    val top = getPrev();
    val prevLPar = top.getPrev();
    val prevToken = prevLPar.getPrev();
    return Arrays.asList(prevToken.getNode(), prevLPar.getNode(), top.getNode(), getNode());
  }

}
