/*
 * Reduces a three-entry stack of expression, Sl and expression into one multiplicative expression
 * when any of eighteen lookahead symbols arrives. Each visit handler reads the left operand two
 * links down and the Sl node one link down, and passes all three nodes to the factory's is method.
 * It hands the result to the state below the left operand through
 * visitMultiplicativeExpressionOfAny. The same lookahead symbol is then replayed on the state that
 * call returns, because a reduction consumes no input. Symbols without an override here are left
 * to the inherited handlers.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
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
 * State UnaryExpressionOfAny of the automaton.
 */
public class StateUnaryExpressionOfAny47 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {
  /**
   * Creates UnaryExpressionOfAny state.
   *
   * @param factory
   *          parser factory
   * @param node
   *          syntax node
   * @param prev
   *          state automaton was in
   */
  public StateUnaryExpressionOfAny47(final OrderRules factory, final Expression<?> node, final StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
    // The new state sits on top of prev, whose type already records an Sl node directly beneath it
    // and an expression beneath that. The reductions rely on this shape and do no run-time checks.
    super(factory, node, prev);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitEqual(final Equal symbol) throws UnexpectedInputException {
    // prev1 is the state holding the Sl node, and its getNode supplies the middle argument passed
    // to is.
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    // The stack is walked two levels down; the generic types fix the shape as expression, slash,
    // expression.
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    // prev is the state that was on top before the left operand was pushed. Its own
    // visitMultiplicativeExpressionOfAny decides which state follows the reduction.
    final State prev = prev2.getPrev();
    // The goto must happen before visitEqual is replayed. With stack [x, Sl, y] and an Equal
    // lookahead, is(x, sl, y) yields one expression e, prev moves to the state for e, and only
    // that state sees Equal. The left side is therefore all of e rather than y alone.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitEqual(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Same reduction as for Equal; the ExclEqual symbol is only forwarded to the state reached
    // after the goto and is never shifted here.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitExclEqual(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitIs(final Is symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Is follows the same path, so an Is test sees the reduced expression, not the right operand
    // alone.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitIs(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitNot(final Not symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Not likewise triggers the reduction first and is then replayed on the state returned by the
    // goto.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitNot(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitIn(final In symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // An In lookahead also closes the pending expression before it is replayed.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitIn(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Tilda is handled the same way: the three stack entries collapse into the single node
    // returned by is.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitTilda(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitGt(final Gt symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Gt reduces before being replayed, like the other comparison symbols.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitGt(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitLt(final Lt symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Lt gets the same reduction and replay as Gt.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitLt(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // GtEqual gets the same reduction and replay.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitGtEqual(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // LtEqual gets the same reduction and replay.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitLtEqual(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitWhen(final When symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // A When lookahead also ends the expression, so the reduced node is complete before the state
    // below sees When.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitWhen(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Or is passed on unchanged once the reduction has been made.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitOr(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // And is likewise passed on after the reduction.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitAnd(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitPlus(final Plus symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Reducing on Plus completes x Sl y before the Plus is handled, so the pair binds tighter than
    // the following Plus.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitPlus(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitMinus(final Minus symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Minus is treated like Plus: the reduction finishes before Minus is handled.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitMinus(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitStar(final Star symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Reducing on Star groups to the left. For x Sl y Star z, is(x, sl, y) is built first, and
    // Star then follows that result.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitStar(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitSl(final Sl symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // A further Sl reduces the current pair first, so chained Sl operations group from the left.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitSl(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitToken$$$$$(@Named("%") final Token symbol) throws UnexpectedInputException {
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // The token named "%" by the annotation is handled the same way: the reduction happens before
    // it is forwarded through visitToken$$$$$.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitToken$$$$$(symbol);
  }

  /**
   * Returns the syntax nodes held on the stack by this state.
   */
  public List<Object> stack() {
    // The returned list skips the entries below the left operand.
    final StackState<Sl, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    // For stack [x, Sl, y] the list is [x, sl, y], ordered bottom to top. Arrays.asList gives a
    // fixed-size view, so callers cannot add or remove entries.
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    return Arrays.asList(
      prev2.getNode(),
      prev1.getNode(),
      getNode()
    );
  }
}
