/*
 * Parser state reached right after a right parenthesis is shifted on top of an Expression, a left
 * parenthesis and a Token. The nested StackState type fixes the shape of that four-entry stack, so
 * each getPrev walk is typed and needs no casts. Each overridden symbol handler does the same
 * reduction. It unwinds the four entries and builds one node from them with the factory's is
 * method. It hands that node to the state below the Token through visitAtomicExpressionOfAny, then
 * re-dispatches the same lookahead symbol to whatever state that returns. stack() reports the four
 * nodes in the same order.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// On any follow-up symbol, reduces "Token ( Expression )" to an atomic expression and passes the symbol on.
public class StateRPar50 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
  /**
   * The node is the shifted RPar, and prev is the state holding the Expression. Its chain must
   * continue with LPar and then Token, which the generic bound enforces, so the walks in the visit
   * methods cannot fail on the entry types.
   */
  public StateRPar50(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  /**
   * Example: for input shaped "t ( x ) = 1", the Equal symbol arrives here with Token t, LPar,
   * Expression x and RPar on the stack. The four nodes become one atomic expression, and only
   * after that is the Equal handled by the resulting state.
   */
  @Override
  public State visitEqual(Equal t) throws UnexpectedInputException {
    // Walks down three entries to reach the state that was current before the Token was shifted.
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    // This state sits below all four consumed entries, so the reduced expression is taken from
    // here. Starting any higher would leave part of the parenthesised group on the stack.
    var prev = token.getPrev();
    // The arguments follow source order: Token, LPar, Expression, RPar. The lookahead is not
    // consumed by the reduction; the state returned for the atomic expression decides whether to
    // reduce further or to shift it.
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitEqual(t);
  }

  /**
   * This is the same reduction as for Equal; only the symbol re-dispatched at the end differs, and
   * the same holds for every handler below.
   */
  @Override
  public State visitExclEqual(ExclEqual t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitExclEqual(t);
  }
  
  /**
   * An IS after the closing parenthesis applies to the whole reduced group, because the reduction
   * happens before IS is seen by any other state.
   */
  @Override
  public State visitIs(Is t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitIs(t);
  }

  @Override
  public State visitNot(Not t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitNot(t);
  }

  @Override
  public State visitIn(In t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitIn(t);
  }

  /**
   * The reduced group becomes the left operand that the next state sees with the tilde symbol.
   */
  @Override
  public State visitTilda(Tilda t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitTilda(t);
  }

  @Override
  public State visitGt(Gt t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitGt(t);
  }

  @Override
  public State visitLt(Lt t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitLt(t);
  }

  @Override
  public State visitGtEqual(GtEqual t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitGtEqual(t);
  }

  @Override
  public State visitLtEqual(LtEqual t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitLtEqual(t);
  }

  /**
   * Then, Or and And close off the group in the same way, so a parenthesised form can sit directly
   * before a logical or conditional operator.
   */
  @Override
  public State visitThen(Then t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitThen(t);
  }

  @Override
  public State visitOr(Or t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitOr(t);
  }

  @Override
  public State visitAnd(And t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitAnd(t);
  }

  /**
   * Arithmetic operators also see the whole four-node group as one operand, so the precedence of
   * the following operator is settled by the states below, not by this one.
   */
  @Override
  public State visitPlus(Plus t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitPlus(t);
  }

  @Override
  public State visitMinus(Minus t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitMinus(t);
  }

  @Override
  public State visitStar(Star t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitStar(t);
  }

  @Override
  public State visitSl(Sl t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitSl(t);
  }

  /**
   * The parameter is tagged with the name "%", and it is passed on unchanged after the reduction,
   * like every other lookahead here.
   */
  @Override
  public State visitToken$(@Named("%")Token t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitToken$(t);
  }

  /**
   * Reducing before the Dot means a following member access is applied to the atomic expression
   * built from all four nodes, not to the inner Expression alone.
   */
  @Override
  public State visitDot(Dot t) throws UnexpectedInputException {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    var prev = token.getPrev();
    return prev.visitAtomicExpressionOfAny(getFactory().is(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode())).visitDot(t);
  }

  /**
   * This lists only the four entries this state reduces, bottom first, matching the argument order
   * given to is; entries below the Token are not included.
   */
  public List<Object> stack() {
    var exprStack = getPrev();
    var lpar = exprStack.getPrev();
    var token = lpar.getPrev();
    // Arrays.asList gives a fixed-size list, so callers can read or replace elements but cannot
    // add or remove any.
    return Arrays.asList(token.getNode(),lpar.getNode(), exprStack.getNode(), this.getNode());
  }
}
