/*
 * Represents the parser state in which a right operand sits on top of the stack, above a Plus
 * symbol and a left operand. Star, Sl and the "%" token are shifted into new states chained to
 * this one. Every other symbol handled here first reduces the three entries through the factory's
 * is method into one additive expression. That expression is given to the state below the left
 * operand, and the returned state then receives the original symbol. The reducing symbols include
 * Else and When, and this class declares no visitor for End, Comma or the "as" token.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type fixes the stack shape, right operand over Plus over left operand, so the two
 * getPrev steps in each method are typed without casts.
 */
public class StateMultiplicativeExpressionOfAny175 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {
  /**
   * node is the right operand just recognised and prev is the Plus entry beneath it.
   */
  public StateMultiplicativeExpressionOfAny175(SelectRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * Reduce on Equal: with a + b on the stack, node_ joins a, the Plus and b. The state under a
   * receives that node, and only then the Equal.
   */
  public State visitEqual(Equal value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    // state2 is the left operand entry. Its own predecessor is the state that continues once all
    // three entries are gone.
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    // Operands are passed in stack order, left operand, operator, right operand, matching stack().
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    // The returned state, not this one, handles the replayed Equal. Whatever it returns or throws
    // becomes this method's result.
    return prev.visitAdditiveExpressionOfAny(node_).visitEqual(value);
  }

  /**
   * Same reduction with ExclEqual replayed. The visitors through visitMinus repeat this pattern
   * and differ only in the symbol forwarded.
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
   * Else closes the current expression, so a + b just before Else is one node by the time the
   * lower state decides what Else does.
   */
  public State visitElse(Else value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitElse(value);
  }

  /**
   * When triggers the same reduction before being replayed on the state below.
   */
  public State visitWhen(When value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitWhen(value);
  }

  /**
   * Or closes the sum first, so the lower state sees a single node followed by Or.
   */
  public State visitOr(Or value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitOr(value);
  }

  /**
   * And reduces the same way as Or before being forwarded.
   */
  public State visitAnd(And value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitAnd(value);
  }

  /**
   * A second Plus reduces the existing pair first, so a + b + c groups as (a + b) then + c.
   */
  public State visitPlus(Plus value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitPlus(value);
  }

  /**
   * Minus follows the Plus rule, closing a + b before it reaches the lower state.
   */
  public State visitMinus(Minus value) throws UnexpectedInputException {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    State prev = state2.getPrev();
    Expression<?> node_ = getFactory().is(state2.getNode(), state1.getNode(), getNode());
    return prev.visitAdditiveExpressionOfAny(node_).visitMinus(value);
  }

  /**
   * Shift on Star with no reduction. StateStar20 links back to this state, so in a + b * c the
   * Star is grouped with b while a and the Plus remain stacked.
   */
  public State visitStar(Star value) {
    return new StateStar20(getFactory(), value, this);
  }

  /**
   * Sl shifts into StateSl20 exactly as Star does.
   */
  public State visitSl(Sl value) {
    return new StateSl20(getFactory(), value, this);
  }

  /**
   * The token bound under "%" shifts into StateToken$20, linking back to this state.
   */
  public State visitToken$(@Named("%") Token value) {
    return new StateToken$20(getFactory(), value, this);
  }

  /**
   * Lists the three nodes from bottom to top. Arrays.asList returns a fixed-size list, so its
   * length cannot change.
   */
  public List<Object> stack() {
    StackState<Plus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
    StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
    return Arrays.asList(state2.getNode(), state1.getNode(), getNode());
  }
}
