/*
 * Decides what happens once a member access made of an expression, a dot and an identifier sits on
 * top of the parser stack and the next token arrives. Each lookahead that can end or continue an
 * expression triggers the same reduction. The three stacked nodes go to the factory's is method,
 * the state below them takes the result as an atomic expression, and the unconsumed token is
 * replayed on the state that comes back. An opening parenthesis is the one lookahead shifted,
 * pushing a StateLPar167 on top of this state. The state is one link in the chain of StackState
 * objects, so it shares the stack with the states beneath it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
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
 * Parser state after {@code expression . Identifier}; most lookaheads reduce the three
 * stacked nodes to an atomic expression, an opening parenthesis shifts instead.
 */
public class StateIdentifier75 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

  /**
   * Pushes the identifier on top of prev, which must already hold the dot over the expression; the
   * generic type of prev enforces that layout at compile time.
   */
  public StateIdentifier75(OrderRules factory, Identifier node, StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
    super(factory, node, prev);
  }

  /**
   * Reduces rather than shifts because a comparison operator cannot continue a member access, so
   * the access is complete. For `a.b = c`, with `a`, the dot and `b` stacked, prev0 is the state
   * that was current before `a` was pushed. It receives the built node as an atomic expression and
   * returns its goto state, which then sees the same Equal token.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // Walks down two links to unwind the handle; prev2 holds the dot, prev1 the expression.
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    // prev0 lies below all three nodes and is where parsing resumes after the reduction, so the
    // three nodes are dropped simply because the returned state is built from prev0, not from this
    // state.
    State prev0 = prev1.getPrev();
    // Arguments go bottom to top: expression, dot, identifier. The symbol is passed on without
    // being consumed, because a reduction reads no input.
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitEqual(symbol);
  }
  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitExclEqual(symbol);
  }
  /**
   * Is, Not, In and Tilda end the access the same way, so `a.b` stands as one operand before these
   * keywords are read.
   */
  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitIs(symbol);
  }
  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitNot(symbol);
  }
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitIn(symbol);
  }
  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitTilda(symbol);
  }
  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitGt(symbol);
  }
  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitLt(symbol);
  }
  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitGtEqual(symbol);
  }
  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitLtEqual(symbol);
  }

  /**
   * A closing parenthesis also completes the access, so in `(a.b)` the access is reduced before
   * the replayed RPar is handled by whatever state the reduction returns.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitRPar(symbol);
  }
  /**
   * Boolean connectives reduce as well, so the access is finished before any grouping by and or or
   * is decided by the states below.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitOr(symbol);
  }
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitAnd(symbol);
  }


  /**
   * Arithmetic operators reduce too, so in `a.b + c` the access becomes one operand before the
   * plus is processed.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitPlus(symbol);
  }
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitMinus(symbol);
  }
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitStar(symbol);
  }
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitSl(symbol);
  }

  /**
   * The token annotated with the name "%" is treated like the other arithmetic operators here and
   * reduces the access first.
   */
  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitToken$$$$$(symbol);
  }

  /**
   * Reducing on a further dot folds chains from the left. In `a.b.c` the access `a.b` becomes a
   * single atomic expression before the second dot is replayed onto it.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    State prev0 = prev1.getPrev();
    return prev0.visitAtomicExpressionOfAny(getFactory().is(prev1.getNode(), prev2.getNode(), getNode())).visitDot(symbol);
  }
  /**
   * Shifts instead of reducing and keeps this state as the predecessor of the new top. The
   * expression, dot and identifier therefore stay stacked beneath the parenthesis, for a later
   * rule to consume together with what follows. It declares no exception since it only constructs
   * the next state.
   */
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar167(getFactory(), symbol, this);
  }

  /**
   * Returns the stacked nodes from bottom to top, Expression, Dot and Identifier.
   */
  public List<Object> stack() {
    // Reads the nodes without popping anything, so the stack is unchanged; Arrays.asList gives a
    // fixed-size list.
    StackState<Dot, StackState<Expression<?>, ? extends State>> prev2 = getPrev();
    StackState<Expression<?>, ? extends State> prev1 = prev2.getPrev();
    return Arrays.asList(prev1.getNode(), prev2.getNode(), getNode());
  }
}
