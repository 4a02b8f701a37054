/*
 * Holds the right operand of a pending addition on the parser stack: the top node is a
 * multiplicative expression, and below it sit a Plus state and then the left operand. On End, the
 * "as" token, Or, And, Comma, Plus or Minus it reduces. The left operand, the Plus and this node
 * go to the factory's is method, the result is handed to the state beneath the left operand as an
 * additive expression, and the same lookahead is replayed on the state that call returns. On Star,
 * Sl or the "%" token it shifts instead, keeping this state as prev.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the stack shape below this state (a Plus state, then an Expression state,
 * then any state), so the getPrev chains below need no casts.
 */
public class StateMultiplicativeExpressionOfAny74 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {

  /**
   * node is the multiplicative expression just completed; prev must be the Plus state whose own
   * prev holds the left operand.
   */
  public StateMultiplicativeExpressionOfAny74(SelectRules factory, Expression<?> node, StackState<Plus,
                                              StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // Steps down three levels: the Plus state, the left-operand state, and the state that was
    // active before the left operand was read, which receives the new additive expression.
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    // The lookahead is not consumed by the reduction; it is passed to the state returned
    // afterwards, which may reduce again or shift it.
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitEnd(symbol);
  }

  @Override
  public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitToken(symbol);
  }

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

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>,? extends State>> binaryPrev = getPrev();
    StackState<Expression<?>, ? extends State> sPrev = binaryPrev.getPrev();
    State additivePrev = sPrev.getPrev();
    // Reducing before the new Plus is shifted groups a + b + c as (a + b) + c: at the second Plus,
    // a, Plus and b become one node, and the Plus is then replayed above it.
    return additivePrev.visitAdditiveExpressionOfAny(getFactory().is(
       sPrev.getNode(),
        binaryPrev.getNode(),
       getNode()
       )).visitPlus(symbol);
  }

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
   * Star is shifted, not reduced, so in a + b * c the b stays on the stack under the new state and
   * b * c is completed before the sum is built.
   */
  @Override
  public State visitStar(Star symbol) {
    return new StateStar4(getFactory(), symbol, this);
  }

  /**
   * Sl is shifted like Star, into its own next state with this state as prev.
   */
  @Override
  public State visitSl(Sl symbol) {
    return new StateSl4(getFactory(), symbol, this);
  }

  @Override
  public State visitToken$(@Named("%") Token symbol) {
    return new StateToken$4(getFactory(), symbol, this);
  }

  /**
   * Returns the three nodes this state covers in input order: left operand, Plus, right operand.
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
