/*
 * Represents the parser stack whose top four entries are, from the bottom, a Token, an LPar, a
 * single Expression and the RPar held here. On each of nine lookaheads (RPar, Or, And, Plus,
 * Minus, Star, Sl, the "%" token, Dot), it reduces those four nodes through the OrderRules.is
 * overload that takes a Token first. It pushes the result as an atomic expression onto the state
 * below the Token, then forwards the unconsumed lookahead to the state that returns. StateRPar65
 * has the same stack shape but calls is1, so which of the two the parser entered decides the
 * factory method used.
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
public class StateRPar64
    extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * prev must be the Expression entry, whose chain continues to an LPar and then a Token; the
   * generic type carries that layout, so the downward walks below can assume it.
   */
  public StateRPar64(
      OrderRules factory, RPar node,
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev
  ) {
    super(factory, node, prev);
  }

  /**
   * For a stack [..., S, Token, LPar, Expression, RPar], a following RPar first turns the top four
   * into one atomic expression on S (net three entries fewer), then is offered to the resulting
   * state.
   */
  @Override
  public State visitRPar(RPar _symbol) throws UnexpectedInputException {
    // _1 is the Expression entry, _2 the LPar and _3 the Token; _3.getPrev() is the state beneath
    // the reduced span.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    // Node order matches the is parameter order, bottom of stack first; swapping it would hand the
    // Token and Expression to the wrong parameters.
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitRPar(_symbol);
  }

  /**
   * Identical reduction; the Or is passed on unchanged so that the state after the atomic
   * expression decides how to continue.
   */
  @Override
  public State visitOr(Or _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitOr(_symbol);
  }

  @Override
  public State visitAnd(And _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitAnd(_symbol);
  }

  @Override
  public State visitPlus(Plus _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitPlus(_symbol);
  }

  @Override
  public State visitMinus(Minus _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitMinus(_symbol);
  }

  @Override
  public State visitStar(Star _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitStar(_symbol);
  }

  @Override
  public State visitSl(Sl _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitSl(_symbol);
  }

  /**
   * The "%" token follows the same path and is forwarded through visitToken$$$$$ after the
   * reduction.
   */
  @Override
  public State visitToken$$$$$(@Named("%") Token _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitToken$$$$$(_symbol);
  }

  @Override
  public State visitDot(Dot _symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return _3.getPrev().visitAtomicExpressionOfAny(getFactory().is(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitDot(_symbol);
  }

  /**
   * Lists the four nodes from bottom to top in a fixed-size list, leaving the stack untouched.
   */
  public java.util.List<java.lang.Object> stack() {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
    StackState<Token, ? extends State> _3 = _2.getPrev();
    return Arrays.asList(_3.getNode(), _2.getNode(), _1.getNode(), (Object) getNode());
  }
}
