/*
 * Holds the right operand of a pending addition whose result feeds a comparison, a logical
 * operator, a comma or a closing parenthesis. The stack below is a Plus state and then the left
 * operand. On each such lookahead it sends the left operand, the Plus and this node to the
 * factory's is method. It hands the result as an additive expression to the state beneath the left
 * operand, and replays the lookahead on the state that returns. Star, Sl and the "%" token are
 * shifted instead, so multiplicative operators bind to this operand before the sum is formed.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the stack as this expression over a Plus state over an Expression state,
 * which every reduce method below walks without casts.
 */
public class StateMultiplicativeExpressionOfAny97 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {

  /**
   * prev must be the Plus state whose own prev holds the left operand.
   */
  public StateMultiplicativeExpressionOfAny97(SelectRules factory, Expression<?> node, StackState<Plus,
                                              StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // Reaches the Plus state, the left-operand state, and the state beneath both, which receives
    // the reduced sum.
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    // In a + b = c, the Equal lookahead closes the sum first: a, Plus and b become one node, and
    // Equal is replayed on the resulting state, so the comparison's left side is the whole sum.
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitEqual(symbol);
  }

  /**
   * ExclEqual triggers the same reduction; each override down to visitComma repeats these steps
   * and differs only in the symbol replayed.
   */
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitExclEqual(symbol);
  }

  /**
   * Is also ends the sum, so the state that processes Is sees a + b as one node rather than b
   * alone.
   */
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitIs(symbol);
  }

  /**
   * Not is not consumed here; after the sum is reduced it is replayed on the new state, which
   * decides how to continue.
   */
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitNot(symbol);
  }

  /**
   * In follows the same pattern: the whole a + b becomes the node that the In is replayed against.
   */
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitIn(symbol);
  }

  /**
   * Tilda closes the sum like the other comparison symbols before being replayed.
   */
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitTilda(symbol);
  }

  /**
   * Each ordering symbol reduces the same way: in a + b > c the sum a + b is built before Gt is
   * handled.
   */
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitGt(symbol);
  }

  /**
   * Lt, like Gt, sees the full sum on its left after the reduction.
   */
  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitLtEqual(symbol);
  }

  /**
   * In (a + b), the RPar ends the sum: a + b is reduced here and the RPar is replayed on the state
   * that returns.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitRPar(symbol);
  }

  /**
   * Or and And rank below the sum, so a + b or c reduces a + b first and then replays Or.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitAnd(symbol);
  }

  /**
   * Reducing before the new Plus is shifted gives left grouping: a + b + c becomes (a + b) + c.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitPlus(symbol);
  }

  /**
   * a + b - c likewise reduces a + b first and then replays Minus, giving (a + b) - c.
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitMinus(symbol);
  }

  /**
   * A Comma finishes the sum so that a + b forms one list element before the Comma is processed.
   */
  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitComma(symbol);
  }

  /**
   * Star is shifted, so a + b * c builds b * c first, with this state kept on the stack under the
   * new one.
   */
  @Override
  public State visitStar(Star symbol) {
    return new StateStar7(getFactory(), symbol, this);
  }

  /**
   * Sl is shifted like Star, into its own next state.
   */
  @Override
  public State visitSl(Sl symbol) {
    return new StateSl7(getFactory(), symbol, this);
  }

  /**
   * The "%" token is shifted the same way, leaving the pending addition untouched until a reducing
   * lookahead arrives.
   */
  @Override
  public State visitToken$(@Named("%") Token symbol) {
    return new StateToken$7(getFactory(), symbol, this);
  }

  /**
   * Returns the left operand, the Plus node and the right operand in input order.
   */
  @SuppressWarnings("unused")
  public List<Object> stack() {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    return Arrays.asList(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
      );
  }
}
