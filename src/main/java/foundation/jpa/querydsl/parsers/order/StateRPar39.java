/*
 * Represents the parser position after a parenthesised expression has been closed, with LPar,
 * Expression and this RPar on top of the stack. For every lookahead it handles, it reduces the
 * three nodes into an atomic expression through the factory's is method and delivers that to the
 * state below the LPar. The lookahead is then replayed on the resulting state. The reduction reads
 * the chain through two prev links, so it depends on the constructor receiving an Expression over
 * an LPar. stack() reports the same three nodes bottom to top.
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

/**
 * Type parameters mirror the stack from the top down: this RPar, the Expression, then the LPar
 * over the state that was active before the opening parenthesis.
 */
public class StateRPar39 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {
  /**
   * The prev chain must hold exactly an Expression and then an LPar beneath this RPar.
   */
  public StateRPar39(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
    super(factory, node, prev);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // stack1 holds the inner expression, stack2 the opening parenthesis, and stack3 is the state
    // that resumes once the group is reduced.
    StackState<Expression<?>,  StackState<LPar, ? extends State>> stack1 = getPrev();
    StackState<LPar, ? extends State> stack2 = stack1.getPrev();
    State stack3 = stack2.getPrev();
    // A further RPar closes an enclosing group, so the inner group is reduced first and the outer
    // state sees a finished atomic expression. For example, in ((a)) the inner (a) collapses
    // before the second closing parenthesis is processed.
    return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitRPar(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Expression<?>,  StackState<LPar, ? extends State>> stack1 = getPrev();
    StackState<LPar, ? extends State> stack2 = stack1.getPrev();
    State stack3 = stack2.getPrev();
    // Or and And reduce the group before being replayed, so a parenthesised group always enters a
    // logical operation as a single operand.
    return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitOr(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Expression<?>,  StackState<LPar, ? extends State>> stack1 = getPrev();
    StackState<LPar, ? extends State> stack2 = stack1.getPrev();
    State stack3 = stack2.getPrev();
    return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitAnd(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Expression<?>,  StackState<LPar, ? extends State>> stack1 = getPrev();
    StackState<LPar, ? extends State> stack2 = stack1.getPrev();
    State stack3 = stack2.getPrev();
    // Reducing before the operator makes the group act as one operand: in (a) + b, the Plus
    // reaches the resumed state only after (a) has become an atomic expression.
    return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitPlus(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Expression<?>,  StackState<LPar, ? extends State>> stack1 = getPrev();
    StackState<LPar, ? extends State> stack2 = stack1.getPrev();
    State stack3 = stack2.getPrev();
    return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitMinus(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Expression<?>,  StackState<LPar, ? extends State>> stack1 = getPrev();
    StackState<LPar, ? extends State> stack2 = stack1.getPrev();
    State stack3 = stack2.getPrev();
    // Star, Sl and the % token follow the same pattern as Plus and Minus: reduce the three nodes,
    // then forward the operator unchanged.
    return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitStar(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Expression<?>,  StackState<LPar, ? extends State>> stack1 = getPrev();
    StackState<LPar, ? extends State> stack2 = stack1.getPrev();
    State stack3 = stack2.getPrev();
    return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitSl(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<Expression<?>,  StackState<LPar, ? extends State>> stack1 = getPrev();
    StackState<LPar, ? extends State> stack2 = stack1.getPrev();
    State stack3 = stack2.getPrev();
    // The % token is passed to the resumed state as received, so that state consumes it.
    return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitToken$$$$$(symbol);
  }

  @Override
  @SuppressWarnings("unchecked")
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Expression<?>,  StackState<LPar, ? extends State>> stack1 = getPrev();
    StackState<LPar, ? extends State> stack2 = stack1.getPrev();
    State stack3 = stack2.getPrev();
    // A Dot after the group is likewise handled only after the reduction, by the state returned
    // from visitAtomicExpressionOfAny.
    return stack3.visitAtomicExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), getNode())).visitDot(symbol);
  }

  @SuppressWarnings("unchecked")
  public List<Object> stack() {
    StackState<Expression<?>,  StackState<LPar, ? extends State>> stack1 = getPrev();
    StackState<LPar, ? extends State> stack2 = stack1.getPrev();
    return Arrays.asList(stack2.getNode(), stack1.getNode(), getNode());
  }
}
