/*
 * Reduces a parenthesised expression (an LPar, an Expression and this state's RPar on top of the
 * stack) into an atomic expression when one of the accepted lookaheads arrives. Each visit method
 * fetches the Expression and LPar layers through getPrev and builds the value with the factory's
 * three-argument is. It gives that value to the state beneath the LPar via
 * visitAtomicExpressionOfAny, then sends the unconsumed lookahead on to the state that returns.
 * End is among the accepted lookaheads, so the reduction also happens when input runs out right
 * after the closing parenthesis.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parsing reduction.
 */
public class StateRPar18 extends StackState<RPar,
    StackState<Expression<?>,
    StackState<LPar,
    ? extends State
        >>> {

  /**
   * The generic type of prev fixes the Expression and LPar layers below this RPar, so the
   * reductions read them without casts.
   */
  public StateRPar18(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * At end of input the parenthesised form is reduced first, and End is then replayed so the outer
   * states can finish their own reductions.
   */
  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // node4 holds the Expression, original3 the LPar, and next2 is the state that was current
    // before the LPar was shifted.
    final StackState<Expression<?>, StackState<LPar, ? extends State>> node4 = getPrev();
    final StackState<LPar, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    // is receives the nodes bottom first, the LPar, then the Expression, then the RPar, matching
    // the order of stack().
    return next2.visitAtomicExpressionOfAny(
        getFactory().is(
            original3.getNode(),
            node4.getNode(),
            getNode()
        )).visitEnd(symbol);
  }

  /**
   * An Or lookahead reduces the same way, so the Or applies to the whole parenthesised value.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, ? extends State>> node4 = getPrev();
    final StackState<LPar, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is(
            original3.getNode(),
            node4.getNode(),
            getNode()
        )).visitOr(symbol);
  }

  /**
   * With a stack of [..., LPar, Expression e, RPar] and an And lookahead, is builds one value from
   * the three nodes, next2 takes it as an atomic expression, and the And goes to the state
   * returned.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, ? extends State>> node4 = getPrev();
    final StackState<LPar, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is(
            original3.getNode(),
            node4.getNode(),
            getNode()
        )).visitAnd(symbol);
  }

  /**
   * A Plus lookahead follows the same reduce, goto and replay order.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, ? extends State>> node4 = getPrev();
    final StackState<LPar, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is(
            original3.getNode(),
            node4.getNode(),
            getNode()
        )).visitPlus(symbol);
  }

  /**
   * A Minus lookahead follows the same reduce, goto and replay order.
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, ? extends State>> node4 = getPrev();
    final StackState<LPar, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is(
            original3.getNode(),
            node4.getNode(),
            getNode()
        )).visitMinus(symbol);
  }

  /**
   * A Star lookahead follows the same reduce, goto and replay order.
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, ? extends State>> node4 = getPrev();
    final StackState<LPar, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is(
            original3.getNode(),
            node4.getNode(),
            getNode()
        )).visitStar(symbol);
  }

  /**
   * An Sl lookahead follows the same reduce, goto and replay order.
   */
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, ? extends State>> node4 = getPrev();
    final StackState<LPar, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is(
            original3.getNode(),
            node4.getNode(),
            getNode()
        )).visitSl(symbol);
  }

  /**
   * The Token lookahead is the one named "%" by its annotation; it passes through untouched to the
   * state reached after the goto.
   */
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, ? extends State>> node4 = getPrev();
    final StackState<LPar, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is(
            original3.getNode(),
            node4.getNode(),
            getNode()
        )).visitToken(symbol);
  }

  /**
   * A Dot lookahead reduces the same way before the Dot is handled.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, ? extends State>> node4 = getPrev();
    final StackState<LPar, ? extends State> original3 = node4.getPrev();
    final State next2 = original3.getPrev();
    return next2.visitAtomicExpressionOfAny(
        getFactory().is(
            original3.getNode(),
            node4.getNode(),
            getNode()
        )).visitDot(symbol);
  }

  /**
   * Returns the LPar, the Expression and the RPar, bottom first, without changing the stack.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, StackState<LPar, ? extends State>> node4 = getPrev();
    final StackState<LPar, ? extends State> original3 = node4.getPrev();
    return Arrays.asList(new Object[]{
      original3.getNode(),
      node4.getNode(),
      getNode()
    });
  }
}
