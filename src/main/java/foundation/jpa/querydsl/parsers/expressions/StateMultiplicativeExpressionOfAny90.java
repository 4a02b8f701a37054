/*
 * Holds a lone multiplicative expression whose prev is any state, with no plus or minus pending
 * beneath it. On RPar, Or, And, Comma, Plus or Minus it passes the node unchanged to prev as an
 * additive expression and replays the lookahead on the state that returns. On Star, Sl or the "%"
 * token it shifts into a new state that keeps this one as prev.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The prev type is plain State, so no operator or operand below is read; only getNode feeds the
 * reduction.
 */
public class StateMultiplicativeExpressionOfAny90 extends StackState<Expression<?>, State> {

  public StateMultiplicativeExpressionOfAny90(SelectRules factory, Expression<?> node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    State aPrev = getPrev();
    // The reduction makes no factory call, so the node itself becomes the additive expression: for
    // a followed by Plus, a is passed up unchanged and the Plus is then replayed on the returned
    // state.
    return aPrev.visitAdditiveExpressionOfAny(getNode()).visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    State aPrev = getPrev();
    return aPrev.visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    State aPrev = getPrev();
    return aPrev.visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    State aPrev = getPrev();
    return aPrev.visitAdditiveExpressionOfAny(getNode()).visitComma(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    State aPrev = getPrev();
    return aPrev.visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    State aPrev = getPrev();
    return aPrev.visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
  }

  /**
   * Shifting Star lets a * b finish as one multiplicative expression before any additive reduction
   * happens.
   */
  @Override
  public State visitStar(Star symbol) {
    return new StateStar17(getFactory(), symbol, this);
  }

  @Override
  public State visitSl(Sl symbol) {
    return new StateSl17(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$(@Named("%") Token symbol) {
    return new StateToken$17(getFactory(), symbol, this);
  }

  /**
   * Returns a one-element list holding only this node.
   */
  @SuppressWarnings("unused")
  public List<Object> stack() {
    return Arrays.asList(
       getNode()
      );
  }
}
