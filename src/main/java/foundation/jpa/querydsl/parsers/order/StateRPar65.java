/*
 * Represents a parser stack with, from the bottom, a Token, an LPar, an Expression and this RPar,
 * the same layout as StateRPar64. When one of nine lookaheads arrives (RPar, Or, And, Plus, Minus,
 * Star, Sl, the "%" token, Dot), it reduces them through OrderRules.is1 rather than is. It gives
 * the result as an atomic expression to the state below the Token, and only then delivers the
 * lookahead to the state that returns. The lookahead is left unconsumed, so further reductions can
 * follow before anything is shifted.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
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

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("StringEquality")
public class StateRPar65
    extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * prev must be the Expression entry whose chain leads down to an LPar and then a Token; the
   * visit methods rely on that depth of three links.
   */
  public StateRPar65(
      OrderRules factory, RPar node,
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev
  ) {
    super(factory, node, prev);
  }

  /**
   * Closing parenthesis: for [..., S, Token, LPar, Expression, RPar] the top four are replaced by
   * one atomic expression on S, and the new RPar is then processed by the state S returns.
   */
  @Override
  public State visitRPar(RPar _symbol) throws UnexpectedInputException {
    // _1, _2 and _3 step down through the Expression, LPar and Token entries; _3.getPrev() is
    // where the reduced value goes.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    // is1 receives the nodes bottom first; this call, not is, is what separates this state's
    // reduction from StateRPar64.
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is1(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitRPar(_symbol);
  }

  /**
   * Same reduction with is1, then the Or is forwarded to the resulting state.
   */
  @Override
  public State visitOr(Or _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is1(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitOr(_symbol);
  }

  @Override
  public State visitAnd(And _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is1(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitAnd(_symbol);
  }

  @Override
  public State visitPlus(Plus _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is1(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitPlus(_symbol);
  }

  @Override
  public State visitMinus(Minus _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is1(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitMinus(_symbol);
  }

  @Override
  public State visitStar(Star _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is1(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitStar(_symbol);
  }

  @Override
  public State visitSl(Sl _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is1(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitSl(_symbol);
  }

  /**
   * The "%" token reduces the same way and is forwarded via visitToken$$$$$.
   */
  @Override
  public State visitToken$$$$$(@Named("%") Token _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is1(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitToken$$$$$(_symbol);
  }

  /**
   * A Dot after the parenthesis also forces the reduction first, so the Dot is handled by the
   * state holding the atomic expression.
   */
  @Override
  public State visitDot(Dot _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is1(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitDot(_symbol);
  }

  /**
   * Gives the four nodes bottom to top in a fixed-size list, without popping.
   */
  public java.util.List<java.lang.Object> stack() {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return Arrays.asList(_3.getNode(), _2.getNode(), _1.getNode(), (Object) getNode());
  }
}
