/*
 * Implements one parser state whose stack ends in the sequence expression, dot, identifier, left
 * parenthesis, expression list, right parenthesis. Each stack entry is a StackState that holds one
 * node and a link to the entry below it, so this object is the top of a linked list. On each
 * lookahead symbol it handles, the state reduces. It walks five links down and hands the six
 * nodes, bottom first, to OrderRules.is. It then passes that result to the state beneath the
 * sequence through visitAtomicExpressionOfAny and sends the same lookahead to whatever state comes
 * back. stack() returns the same six nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
 * The nested type parameters record the shape of the six topmost entries, top first, so each
 * getPrev() step in the methods below is typed. The wildcard at the bottom stands for the state
 * that was current before the expression was pushed.
 */
public class StateRPar100 extends
    StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier,
    StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

  /**
   * prev must already hold the list, left parenthesis, identifier, dot and expression, top first.
   * This constructor only places the right parenthesis on top of that chain.
   */
  public StateRPar100(OrderRules factory, RPar node,
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
      StackState<Expression<?>, ? extends State>>>>> prev) {
    super(factory, node, prev);
  }

  /**
   * Reduces on a When lookahead. The reduction has to finish before the When is passed on, because
   * the state that consumes When is the one returned after the atomic expression is pushed, not
   * this one.
   */
  @SuppressWarnings("unchecked")
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    // getPrev() is cast to the raw StackState and then assigned to the fully typed variable, and
    // the annotation suppresses that unchecked conversion. ma is the list entry directly under the
    // right parenthesis.
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot,
        StackState<Expression<?>, ? extends State>>>>> ma = (StackState)getPrev();
    StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>,
        ? extends State>>>> ma1 = ma.getPrev();
    StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> ma2 =
        ma1.getPrev();
    StackState<Dot, StackState<Expression<?>, ? extends State>> ma3 = ma2.getPrev();
    StackState<Expression<?>, ? extends State> ma4 = ma3.getPrev();
    // cur is the state that was on top before the expression was pushed. The six entries above it
    // are dropped because no reference to them is kept past this method.
    State cur = ma4.getPrev();
    // Take a stack holding e, '.', f, '(', [a, b], ')' from bottom to top. This calls is(e, '.',
    // f, '(', [a, b], ')'), then calls visitAtomicExpressionOfAny on cur with the result, and
    // finally calls visitWhen on the state that returns.
    return cur.visitAtomicExpressionOfAny(
        getFactory().is(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode())
    ).visitWhen(symbol);
  }

  /**
   * Does the same reduction as for When, triggered by an Or lookahead. Only the final re-dispatch
   * differs.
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
   * Reduces on an And lookahead. The arguments to is stay in bottom-to-top order, which matches
   * the order in which the entries were pushed.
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
   * A Plus lookahead also ends the sequence. The Plus is handed unchanged to the state that
   * follows the reduction.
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
   * A Dot lookahead also triggers the reduction, so the six nodes become one atomic expression
   * before the next Dot is processed.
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
   * Returns the six nodes of the pending reduction, bottom first, in a fixed-size list built by
   * Arrays.asList. getPrev() is used here without a cast because its declared type already
   * matches.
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
    // The order matches the arguments given to is in the visit methods, so reading the list left
    // to right follows the input as it was parsed.
    return Arrays.asList(ma4.getNode(), ma3.getNode(), ma2.getNode(), ma1.getNode(), ma.getNode(), getNode());
  }
}
