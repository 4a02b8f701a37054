/*
 * Handles the parser state where a right operand sits on top of the stack, directly above a Plus
 * symbol and a left operand. When the next symbol is Star, Sl or the "%" token, the state shifts
 * by pushing a new state that links back to this one, so those operators are grouped with the
 * right operand while the addition stays open. For every other symbol handled here, the three
 * stacked nodes are passed to the factory's is method and become one additive expression. That
 * expression goes to the state beneath the left operand, and the same symbol is then replayed on
 * the state that call returns. stack() exposes the three nodes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the stack shape: right operand over Plus over left operand.
 * Because of this, each getPrev call below yields the right entry type without casts. Anything
 * below the left operand is known only as a State.
 */
public class StateMultiplicativeExpressionOfAny17 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {
  /**
   * node is the right operand just recognised and prev is the Plus entry; both are handed
   * unchanged to StackState.
   */
  public StateMultiplicativeExpressionOfAny17(SelectRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * Reduce on Equal: for a + b followed by =, node_ combines a, the Plus and b. The state under a
   * then receives that single node before it sees the Equal.
   */
  public State visitEqual(Equal value) throws UnexpectedInputException {
    // Walks down two levels: the Plus entry, then the left operand.
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    // state2 holds the left operand. Its predecessor is where the reduced value goes, because the
    // three entries are popped together.
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    // Arguments go left operand, operator, right operand, the same bottom-to-top order that
    // stack() reports.
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    // The symbol is not consumed here. visitAdditiveExpressionOfAny returns the state reached
    // after the reduction, and that state receives the same Equal, so any UnexpectedInputException
    // comes from there.
    return prev.visitAdditiveExpressionOfAny(node_).visitEqual(value);
  }

  /**
   * Same reduction as visitEqual, with ExclEqual replayed afterwards. Each comparison and logical
   * visitor below follows this one pattern and differs only in the symbol passed on.
   */
  public State visitExclEqual(ExclEqual value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitExclEqual(value);
  }

  public State visitIs(Is value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitIs(value);
  }

  public State visitNot(Not value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitNot(value);
  }

  public State visitIn(In value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitIn(value);
  }

  public State visitTilda(Tilda value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitTilda(value);
  }

  public State visitGt(Gt value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitGt(value);
  }

  public State visitLt(Lt value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitLt(value);
  }

  public State visitGtEqual(GtEqual value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitGtEqual(value);
  }

  public State visitLtEqual(LtEqual value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitLtEqual(value);
  }

  /**
   * End also reduces, so input that finishes right after b in a + b still hands a single additive
   * node to the lower state before it handles the end of input.
   */
  public State visitEnd(End value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitEnd(value);
  }

  /**
   * The Token bound under the name "as" triggers the same reduction, so the expression is closed
   * before that token is handled below.
   */
  public State visitToken(@Named("as") Token value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitToken(value);
  }

  public State visitOr(Or value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitOr(value);
  }

  public State visitAnd(And value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitAnd(value);
  }

  /**
   * A second Plus reduces first, so in a + b + c the pair a + b becomes one node before the new
   * Plus reaches the lower state, giving left-to-right grouping.
   */
  public State visitPlus(Plus value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitPlus(value);
  }

  /**
   * Minus closes a + b in the same way before it is handled, keeping the grouping used for Plus.
   */
  public State visitMinus(Minus value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitMinus(value);
  }

  /**
   * Comma also reduces, so a + b is one node before the Comma is passed on.
   */
  public State visitComma(Comma value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitComma(value);
  }

  /**
   * Shift on Star with no reduction. StateStar1 keeps this state as its predecessor, so in a + b *
   * c the Star is grouped with b while a and the Plus stay on the stack.
   */
  public State visitStar(Star value) {
    return new StateStar1(getFactory(), value, this);
  }

  /**
   * Sl is shifted the same way as Star, into StateSl1.
   */
  public State visitSl(Sl value) {
    return new StateSl1(getFactory(), value, this);
  }

  /**
   * The token bound under "%" shifts into StateToken$1, again linking back to this state rather
   * than reducing.
   */
  public State visitToken$(@Named("%") Token value) {
    return new StateToken$1(getFactory(), value, this);
  }

  /**
   * Returns the three nodes bottom to top: left operand, Plus symbol, right operand. Arrays.asList
   * gives a fixed-size list, so callers cannot add or remove entries.
   */
  public List<Object> stack() {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    return Arrays.asList(state2.getNode(), state1.getNode(), getNode());
  }
}
