/*
 * Reduces the parser stack once a closing parenthesis sits on top of an expression and an opening
 * parenthesis. For each lookahead listed here it reads the three entries, passes them to the
 * SelectRules factory's is method, and hands the result to the state found below the opening
 * parenthesis through visitAtomicExpressionOfAny. It then replays the same lookahead on the state
 * that call returns. The lookahead is never consumed here, so one token can set off a chain of
 * reductions. stack() exposes the same three entries for inspection.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments fix the stack shape this state relies on: RPar on top, an Expression
 * below it, LPar below that, then any state. Because of this, two getPrev calls always reach the
 * LPar level, and a third reaches the state beneath it.
 */
public class StateRPar27
extends StackState<RPar, StackState<Expression<?>, StackState<LPar, ? extends State>>> {

  /**
   * The prev argument must already hold the expression with the opening parenthesis beneath it;
   * this constructor adds only the RPar layer.
   */
  public StateRPar27(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * Worked example for "(a) = b": "(", "a" and ")" are on the stack when "=" arrives, so exprStack
   * holds a, parStack holds "(", and outerState is the state that was current before "(" was
   * shifted. The three nodes are folded into one atomic expression before any state acts on "=".
   */
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    // This is the state from before the opening parenthesis. It receives the reduced value, so the
    // parenthesis, its contents and the closing parenthesis leave the stack together.
    State outerState = parStack.getPrev();
    // The reduction must come first. Only the state returned by visitAtomicExpressionOfAny knows
    // an operand now sits on top, and sending "=" straight to outerState would skip the
    // parenthesized value.
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    // The symbol is passed on unchanged rather than shifted here, so the returned state decides
    // whether to shift it or reduce again.
    return outerState.visitEqual(symbol);
  }

  /**
   * Same reduce-then-replay order as visitEqual; only the method used to forward the symbol
   * differs.
   */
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

  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitNot(symbol);
  }

  /**
   * A membership operator after the parenthesis, as in "(a) in ...", is applied to the whole
   * parenthesized operand, because the reduction completes before In is forwarded.
   */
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
   * Comparison operators Gt, Lt, GtEqual and LtEqual all take this path, so a parenthesized left
   * side is always a single atomic operand to them.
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
   * For nested input such as "((a))", the inner ")" is reduced here and the outer ")" is replayed
   * on the returned state. That state may again have this three-entry shape one level out, so the
   * reductions repeat until the parentheses are exhausted.
   */
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitRPar(symbol);
  }

  /**
   * Or and And are forwarded after the reduction just like the arithmetic symbols, so the
   * parenthesized operand is complete before any of them combines it with what follows.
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
   * Only the token bound under the name "%" reaches this visitor; it is replayed exactly like the
   * symbol-typed lookaheads.
   */
  public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitToken$(symbol);
  }

  /**
   * A Dot after the closing parenthesis is also forwarded only once the parenthesized operand has
   * been reduced.
   */
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitDot(symbol);
  }

  /**
   * Of this class's two states for this stack shape, only this one reacts to Comma and RPar, and
   * it has no visitThen. A comma after the parenthesis, as in "(a), b", closes the operand here
   * and leaves the comma to the enclosing state.
   */
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    State outerState = parStack.getPrev();
    outerState = outerState.visitAtomicExpressionOfAny(getFactory().is(parStack.getNode(), exprStack.getNode(), getNode()));
    return outerState.visitComma(symbol);
  }

  /**
   * Returns the nodes bottom to top (LPar, expression, RPar), the same order passed to is.
   * Arrays.asList gives a fixed-size list, and the states beneath LPar are not included.
   */
  public List<Object> stack() {
    StackState<Expression<?>, StackState<LPar, ? extends State>> exprStack = getPrev();
    StackState<LPar, ? extends State> parStack = exprStack.getPrev();
    return Arrays.asList(parStack.getNode(), exprStack.getNode(), getNode());
  }
}
