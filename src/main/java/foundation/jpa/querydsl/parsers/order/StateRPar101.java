/*
 * Implements a parser state for the same six-entry stack shape as StateRPar100: expression, dot,
 * identifier, left parenthesis, expression list, right parenthesis. It likewise reduces them
 * through OrderRules.is into one atomic expression and then re-sends the lookahead. This state
 * overrides visitRPar and no When handler, so a further right parenthesis is among the lookaheads
 * that trigger the reduction here. Each handler walks the linked StackState chain five links down
 * to reach the entry below the sequence. stack() reports the six nodes without consuming them.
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters list the six topmost entries, top first. They are what let each getPrev()
 * step below produce a typed node.
 */
public class StateRPar101 extends
    StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier,
    StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

  /**
   * The caller must supply a prev chain that already ends in list, left parenthesis, identifier,
   * dot and expression. Only the right parenthesis is added here.
   */
  public StateRPar101(OrderRules factory, RPar node,
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Expression<?>, ? extends State>>>>> prev) {
    super(factory, node, prev);
  }

  /**
   * Reduces when the lookahead is another right parenthesis. The six nodes are reduced first. The
   * lookahead RPar is then given to the state that visitAtomicExpressionOfAny returns, not
   * consumed by this one.
   */
  @SuppressWarnings("unchecked")
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // The raw cast on getPrev() followed by assignment to the typed variable is the unchecked step
    // the annotation covers. ma is the list entry under the top.
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
        StackState<Expression<?>, ? extends State>>>>> ma = (StackState)getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>,
        ? extends State>>>> ma1 = ma.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ma2 =
        ma1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> ma3 = ma2.getPrev();
    StackState<Expression<?>, ? extends State> ma4 = ma3.getPrev();
    // cur is the entry below the expression. Once the reduction returns, nothing above it is
    // referenced any more.
    State cur = ma4.getPrev();
    // Take a stack holding e, '.', f, '(', [a], ')' from bottom to top. This calls is(e, '.', f,
    // '(', [a], ')'), pushes the result on cur as an atomic expression, and calls visitRPar on the
    // resulting state.
    return cur.visitAtomicExpressionOfAny(
        getFactory().is(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode())
    ).visitRPar(symbol);
  }

  /**
   * Does the same reduction, triggered by an Or lookahead. Only the final re-dispatch differs.
   */
  @SuppressWarnings("unchecked")
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
        StackState<Expression<?>, ? extends State>>>>> ma = (StackState)getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>,
        ? extends State>>>> ma1 = ma.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ma2 =
        ma1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> ma3 = ma2.getPrev();
    StackState<Expression<?>, ? extends State> ma4 = ma3.getPrev();
    State cur = ma4.getPrev();
    return cur.visitAtomicExpressionOfAny(
        getFactory().is(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode())
    ).visitOr(symbol);
  }

  /**
   * Reduces on an And lookahead. The arguments to is keep the bottom-to-top order in which the
   * entries were pushed.
   */
  @SuppressWarnings("unchecked")
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
        StackState<Expression<?>, ? extends State>>>>> ma = (StackState)getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>,
        ? extends State>>>> ma1 = ma.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ma2 =
        ma1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> ma3 = ma2.getPrev();
    StackState<Expression<?>, ? extends State> ma4 = ma3.getPrev();
    State cur = ma4.getPrev();
    return cur.visitAtomicExpressionOfAny(
        getFactory().is(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode())
    ).visitAnd(symbol);
  }

  /**
   * Reduces on a Plus lookahead and passes the Plus on to the new state afterwards.
   */
  @SuppressWarnings("unchecked")
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
        StackState<Expression<?>, ? extends State>>>>> ma = (StackState)getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>,
        ? extends State>>>> ma1 = ma.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ma2 =
        ma1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> ma3 = ma2.getPrev();
    StackState<Expression<?>, ? extends State> ma4 = ma3.getPrev();
    State cur = ma4.getPrev();
    return cur.visitAtomicExpressionOfAny(
        getFactory().is(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode())
    ).visitPlus(symbol);
  }

  /**
   * Reduces on a Minus lookahead and passes the Minus on afterwards.
   */
  @SuppressWarnings("unchecked")
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
        StackState<Expression<?>, ? extends State>>>>> ma = (StackState)getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>,
        ? extends State>>>> ma1 = ma.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ma2 =
        ma1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> ma3 = ma2.getPrev();
    StackState<Expression<?>, ? extends State> ma4 = ma3.getPrev();
    State cur = ma4.getPrev();
    return cur.visitAtomicExpressionOfAny(
        getFactory().is(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode())
    ).visitMinus(symbol);
  }

  /**
   * Reduces on a Star lookahead and passes the Star on afterwards.
   */
  @SuppressWarnings("unchecked")
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
        StackState<Expression<?>, ? extends State>>>>> ma = (StackState)getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>,
        ? extends State>>>> ma1 = ma.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ma2 =
        ma1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> ma3 = ma2.getPrev();
    StackState<Expression<?>, ? extends State> ma4 = ma3.getPrev();
    State cur = ma4.getPrev();
    return cur.visitAtomicExpressionOfAny(
        getFactory().is(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode())
    ).visitStar(symbol);
  }

  /**
   * Reduces on an Sl lookahead and passes the Sl on afterwards.
   */
  @SuppressWarnings("unchecked")
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
        StackState<Expression<?>, ? extends State>>>>> ma = (StackState)getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>,
        ? extends State>>>> ma1 = ma.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ma2 =
        ma1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> ma3 = ma2.getPrev();
    StackState<Expression<?>, ? extends State> ma4 = ma3.getPrev();
    State cur = ma4.getPrev();
    return cur.visitAtomicExpressionOfAny(
        getFactory().is(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode())
    ).visitSl(symbol);
  }

  /**
   * Handles the token bound to the name "%". The Token object is forwarded unchanged once the
   * reduction is done.
   */
  @SuppressWarnings("unchecked")
  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
        StackState<Expression<?>, ? extends State>>>>> ma = (StackState)getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>,
        ? extends State>>>> ma1 = ma.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ma2 =
        ma1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> ma3 = ma2.getPrev();
    StackState<Expression<?>, ? extends State> ma4 = ma3.getPrev();
    State cur = ma4.getPrev();
    return cur.visitAtomicExpressionOfAny(
        getFactory().is(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode())
    ).visitToken$$$$$(symbol);
  }

  /**
   * A Dot lookahead also closes the sequence, so the reduced expression is already on the stack
   * when the Dot is read.
   */
  @SuppressWarnings("unchecked")
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
        StackState<Expression<?>, ? extends State>>>>> ma = (StackState)getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>,
        ? extends State>>>> ma1 = ma.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ma2 =
        ma1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> ma3 = ma2.getPrev();
    StackState<Expression<?>, ? extends State> ma4 = ma3.getPrev();
    State cur = ma4.getPrev();
    return cur.visitAtomicExpressionOfAny(
        getFactory().is(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode())
    ).visitDot(symbol);
  }

  /**
   * Returns the six pending nodes, bottom first, as a fixed-size list from Arrays.asList. The
   * typed getPrev() needs no cast here.
   */
  public List<Object> stack() {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
        StackState<Expression<?>, ? extends State>>>>> ma = getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>,
        ? extends State>>>> ma1 = ma.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ma2 =
        ma1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> ma3 = ma2.getPrev();
    StackState<Expression<?>, ? extends State> ma4 = ma3.getPrev();
    // The order matches the argument order given to is, so the list shows the input in parse
    // order.
    return Arrays.asList(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode());
  }
}
