/*
 * Reduces a right parenthesis over an expression over a left parenthesis over a token into one
 * atomic expression, this time through the factory's is3 rule; apart from that rule the walk
 * matches StateRPar34. Each overridden visit method unwinds three prev links and builds the
 * expression from the four nodes. It hands that expression to the state found below the token via
 * visitAtomicExpressionOfAny and replays the unconsumed lookahead on whatever state comes back.
 * Whether is2 or is3 runs is fixed by which class was instantiated for this stack, not by anything
 * checked at run time here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after "token ( expression )"; on any following symbol the four
 * stacked nodes are reduced to an atomic expression via {@code is3}.
 */
public class StateRPar35 extends
    StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * The generic type of prev fixes the layout every method relies on, expression on left
   * parenthesis on token, so the three-step walk in each visit method needs no casts.
   */
  public StateRPar35(SelectRules factory, RPar node,
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  /**
   * Reaching End with this stack shape still reduces first; End is only handled once the state
   * below the token has absorbed the new expression.
   */
  @Override
  public State visitEnd(End smb) throws UnexpectedInputException {
    // state, p2 and p3 are the expression, left parenthesis and token links in that order; each
    // getPrev step moves one node further from the top.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    // prev is the state to resume in once the four nodes are replaced by one expression.
    State prev = p3.getPrev();
    // is3 receives token, left parenthesis, expression and right parenthesis in stack order, the
    // same order stack() lists them; its result goes through the goto, and End is replayed on the
    // state that comes back.
    return prev.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), state.getNode(), getNode())).visitEnd(smb);
  }

  /**
   * The overload for a token named "as"; after the reduction the same Token object is passed on,
   * so the keyword is seen by the state reached after the goto.
   */
  @Override
  public State visitToken(@Named(value = "as") Token smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitToken(smb);
  }

  /**
   * Or and And both end the parenthesised form before they are handled, so the reduced expression
   * becomes their left operand in the next state.
   */
  @Override
  public State visitOr(Or smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitOr(smb);
  }

  @Override
  public State visitAnd(And smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitAnd(smb);
  }

  /**
   * A Comma closes the construct in the same way and is then replayed unchanged.
   */
  @Override
  public State visitComma(Comma smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitComma(smb);
  }

  /**
   * Plus, Minus, Star and Sl use the same walk; none of them is consumed by this state.
   */
  @Override
  public State visitPlus(Plus smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitPlus(smb);
  }

  @Override
  public State visitMinus(Minus smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitMinus(smb);
  }

  @Override
  public State visitStar(Star smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitStar(smb);
  }

  @Override
  public State visitSl(Sl smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitSl(smb);
  }

  /**
   * visitToken$ handles the token named "%" and, like visitToken, forwards the Token object it was
   * given.
   */
  @Override
  public State visitToken$(@Named(value = "%") Token smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitToken$(smb);
  }

  /**
   * A Dot also forces the reduction, so it is applied to the finished atomic expression rather
   * than to the right parenthesis alone.
   */
  @Override
  public State visitDot(Dot smb) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    State prev = p3.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), state.getNode(), getNode()))
        .visitDot(smb);
  }

  /**
   * Lists the four nodes without changing state: index 0 token, 1 left parenthesis, 2 expression,
   * 3 right parenthesis. The list from Arrays.asList has a fixed size of four.
   */
  public List<Object> stack() {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = getPrev();
    StackState<LPar, StackState<Token, ? extends State>> p2 = state.getPrev();
    StackState<Token, ? extends State> p3 = p2.getPrev();
    return Arrays.asList(p3.getNode(), p2.getNode(), state.getNode(), getNode());
  }
}
