/*
 * Represents the parser stack whose top four entries are, from the bottom, an Identifier, an LPar,
 * a List of Expressions and the RPar held here, each linked to the entry below through getPrev.
 * When any of nine lookahead symbols arrives (RPar, Or, And, Plus, Minus, Star, Sl, the token
 * named "%", or Dot), the state reduces. It walks three links down and passes the four nodes, in
 * stack order, to OrderRules.is. It gives the result to the state beneath the Identifier as an
 * atomic expression, then hands that same lookahead to whatever state comes back. The lookahead is
 * not consumed by the reduction, so it can cause further reductions or a shift in the new state.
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

@SuppressWarnings("StringEquality")
public class StateRPar63
    extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

  /**
   * The caller must pass as prev the state holding the expression list, whose chain continues to
   * an LPar and then an Identifier; the generic type fixes this shape, so the getPrev walks in the
   * visit methods need no casts or checks.
   */
  public StateRPar63(
      OrderRules factory, RPar node,
      StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev
  ) {
    super(factory, node, prev);
  }

  /**
   * Reduces on a closing parenthesis: with a stack [..., S, Identifier, LPar, List, RPar], the
   * four top nodes become one atomic expression given to S, so the stack shrinks by three entries
   * before the new RPar is processed against the state S returns.
   */
  @Override
  public State visitRPar(RPar _symbol) throws UnexpectedInputException {
    // _1, _2 and _3 are the list, LPar and Identifier entries in turn; _3.getPrev() is the state
    // that existed before the Identifier was shifted, and it receives the reduced result.
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> _2 = _1.getPrev();
    StackState<Identifier, ? extends State> _3 = _2.getPrev();
    // Arguments go bottom to top, the order the symbols were read; the trailing visitRPar
    // re-dispatches the lookahead, and its result is the state the parser continues from.
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitRPar(_symbol);
  }

  /**
   * Same reduction as visitRPar; only the symbol passed on afterwards differs, so the Or is
   * handled by the state that received the atomic expression.
   */
  @Override
  public State visitOr(Or _symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> _2 = _1.getPrev();
    StackState<Identifier, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitOr(_symbol);
  }

  @Override
  public State visitAnd(And _symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> _2 = _1.getPrev();
    StackState<Identifier, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitAnd(_symbol);
  }

  @Override
  public State visitPlus(Plus _symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> _2 = _1.getPrev();
    StackState<Identifier, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitPlus(_symbol);
  }

  @Override
  public State visitMinus(Minus _symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> _2 = _1.getPrev();
    StackState<Identifier, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitMinus(_symbol);
  }

  @Override
  public State visitStar(Star _symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> _2 = _1.getPrev();
    StackState<Identifier, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitStar(_symbol);
  }

  @Override
  public State visitSl(Sl _symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> _2 = _1.getPrev();
    StackState<Identifier, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitSl(_symbol);
  }

  /**
   * The token named "%" is reduced the same way and is re-dispatched through visitToken$$$$$ on
   * the new state.
   */
  @Override
  public State visitToken$$$$$(@Named("%") Token _symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> _2 = _1.getPrev();
    StackState<Identifier, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitToken$$$$$(_symbol);
  }

  @Override
  public State visitDot(Dot _symbol) throws UnexpectedInputException {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> _2 = _1.getPrev();
    StackState<Identifier, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitDot(_symbol);
  }

  /**
   * Returns the four nodes bottom to top as a fixed-size list from Arrays.asList, without popping
   * or changing any state.
   */
  public java.util.List<java.lang.Object> stack() {
    StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Identifier, ? extends State>> _2 = _1.getPrev();
    StackState<Identifier, ? extends State> _3 = _2.getPrev();
    return Arrays.asList(_3.getNode(), _2.getNode(), _1.getNode(), (Object) getNode());
  }
}
