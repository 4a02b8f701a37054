/*
 * Reduces a three-entry stack of expression, Token and expression into one multiplicative
 * expression when any of eighteen lookahead symbols arrives. Each handler takes the left operand
 * from two links down and the Token from one link down, and builds the combined node with the
 * factory's is method. It gives that node to the state beneath the left operand via
 * visitMultiplicativeExpressionOfAny. The returned state then receives the original lookahead,
 * since the reduction itself reads no input. Symbols not overridden here fall to the inherited
 * handlers.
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
public class StateUnaryExpressionOfAny48 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {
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
  public StateUnaryExpressionOfAny48(final OrderRules factory, final Expression<?> node, final StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
    // The type of prev fixes the stack below this state as a Token over an expression. That is
    // what lets every handler walk two links down with no cast.
    super(factory, node, prev);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitEqual(final Equal symbol) throws UnexpectedInputException {
    // prev1 carries the operator Token. Because its static type is Token, the call to is binds at
    // compile time to an is overload whose middle parameter accepts a Token.
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    // prev is the state below the left operand, and it chooses the state that follows the
    // reduction.
    final State prev = prev2.getPrev();
    // Example: with [x, t, y] on the stack and an Equal lookahead, is(x, t, y) yields e and prev
    // moves to the state for e. That state then gets Equal, so Equal applies to all of e rather
    // than y.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitEqual(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // ExclEqual follows the same reduce-then-replay path.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitExclEqual(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitIs(final Is symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Is reduces first, so its subject is the whole node returned by is.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitIs(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitNot(final Not symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Not is forwarded unchanged once the three entries are reduced.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitNot(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitIn(final In symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // In is forwarded after the reduction, like the other symbols.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitIn(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Tilda takes the same path; only the state after the goto reacts to it.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitTilda(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitGt(final Gt symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // The reduced node is finished before Gt is handled.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitGt(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitLt(final Lt symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Lt triggers the same reduce, then replay.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitLt(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // GtEqual triggers the same reduce, then replay.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitGtEqual(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // LtEqual triggers the same reduce, then replay.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitLtEqual(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitWhen(final When symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // When ends the expression, so the full node exists before later states see When.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitWhen(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Or is replayed after the reduction.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitOr(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // And is replayed after the reduction.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitAnd(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitPlus(final Plus symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Reducing on Plus means x t y is already one node when Plus is handled.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitPlus(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitMinus(final Minus symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // Minus works the same way: the pair is already one node when Minus is handled.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitMinus(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitStar(final Star symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // On Star the pending operation is closed first. For x t y Star z, the node is(x, t, y) exists
    // before Star is processed, so grouping is from the left.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitStar(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitSl(final Sl symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // An Sl lookahead likewise closes the pending operation before it is replayed.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitSl(symbol);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public State visitToken$$$$$(@Named("%") final Token symbol) throws UnexpectedInputException {
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    final State prev = prev2.getPrev();
    // The "%" token, as named by the annotation, also closes the pending operation before
    // visitToken$$$$$ is replayed.
    return prev.visitMultiplicativeExpressionOfAny(getFactory().is(prev2.getNode(), prev1.getNode(), getNode())).visitToken$$$$$(symbol);
  }

  /**
   * Returns the syntax nodes held on the stack by this state.
   */
  public List<Object> stack() {
    // The returned list skips the entries below the left operand.
    final StackState<Token, StackState<Expression<?>, ? extends State>> prev1 = getPrev();
    // For [x, t, y] the result is [x, t, y] from bottom to top, with the Token itself as the
    // middle element. The list from Arrays.asList is fixed-size.
    final StackState<Expression<?>, ? extends State> prev2 = prev1.getPrev();
    return Arrays.asList(
      prev2.getNode(),
      prev1.getNode(),
      getNode()
    );
  }
}
