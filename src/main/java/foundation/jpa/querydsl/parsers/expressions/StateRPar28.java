/*
 * Reduces a stack of opening parenthesis, expression and closing parenthesis into one atomic
 * expression when one of its lookaheads arrives. It uses the same steps as StateRPar27: read the
 * three entries, call the factory's is method, give the result to the state below the opening
 * parenthesis via visitAtomicExpressionOfAny, then forward the unchanged lookahead to the returned
 * state. Its lookahead set includes Then and leaves out RPar and Comma.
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

/**
 * The type arguments encode the required stack, RPar over Expression over LPar over any state,
 * which is why the visitors can walk two getPrev levels down with no checks.
 */
public class StateRPar28
extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

  /**
   * The caller must supply prev with the expression and opening parenthesis already stacked; only
   * the RPar node is added here.
   */
  public StateRPar28(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * For "(a) = b", "=" arrives with a and "(" below the ")" in this state. The factory call folds
   * them into one value, and the state from before "(" is moved forward with it before "=" is
   * replayed.
   */
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    // The state from before the opening parenthesis is the one that takes the reduced operand, so
    // all three entries are dropped from the stack together.
    State outerState = parStack.getPrev();
    // Pushing the reduced value has to happen before the lookahead is replayed. Otherwise
    // outerState would see Equal with no operand on top.
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    // Equal is forwarded, not consumed, so the returned state may itself reduce further before any
    // state shifts it.
    return outerState.visitEqual(symbol);
  }

  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitExclEqual(symbol);
  }

  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitIs(symbol);
  }

  /**
   * Not is handled with the same reduce-then-forward steps, so a parenthesized operand is complete
   * before the following state sees Not.
   */
  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitNot(symbol);
  }

  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitIn(symbol);
  }

  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitTilda(symbol);
  }

  /**
   * Each comparison lookahead follows the same path, so the parenthesized left side reaches the
   * comparison as one operand.
   */
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitGt(symbol);
  }

  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitLt(symbol);
  }

  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitGtEqual(symbol);
  }

  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitLtEqual(symbol);
  }

  /**
   * This visitor exists only in this state of the pair: when Then follows the closing parenthesis,
   * the parenthesized expression is reduced first and Then is replayed on the resulting state.
   */
  public State visitThen(Then symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitThen(symbol);
  }

  /**
   * Or and And are forwarded after the reduction, so the parenthesized operand is complete before
   * either combines it with what follows.
   */
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitOr(symbol);
  }

  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitAnd(symbol);
  }

  /**
   * Arithmetic lookaheads Plus, Minus, Star and Sl all reach the enclosing state only after the
   * parenthesized operand has been reduced.
   */
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitPlus(symbol);
  }

  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitMinus(symbol);
  }

  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitStar(symbol);
  }

  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitSl(symbol);
  }

  /**
   * Only the token bound under the name "%" is accepted by this visitor, and it is replayed
   * unchanged like the other lookaheads.
   */
  public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitToken$(symbol);
  }

  /**
   * A Dot after the parenthesis is passed on only once the parenthesized operand exists as a
   * single reduced value.
   */
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitDot(symbol);
  }

  /**
   * Lists the three nodes bottom to top (LPar, expression, RPar), matching the argument order of
   * the factory call. The list from Arrays.asList is fixed-size, and deeper stack entries are left
   * out.
   */
  public List<Object> stack() {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    return Arrays.asList(parStack.getNode(), exprStack.getNode(), getNode());
  }
}
