/*
 * Implements one state of a table-driven shift-reduce parser, where each StackState node holds one
 * grammar symbol and links to the node below it through getPrev. Every visit method here performs
 * the same reduction. It walks down four nodes and asks the OrderRules factory (is4) to build one
 * Expression from their symbols. It hands that Expression to the state below the popped nodes
 * through visitAtomicExpressionOfAny, then re-dispatches the original lookahead to whatever state
 * that call returns. Nodes are never mutated, so popping is implicit: the returned state simply no
 * longer references them.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
 * Parser state after "Token ( Expression )": on any accepted lookahead the four symbols are reduced
 * to an atomic expression and the lookahead is passed on to the resulting state.
 */
@SuppressWarnings("ALL")
public class StateRPar60 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
  /**
   * Pushes the closing parenthesis on top of the chain; the generic type of prevIn requires the
   * Expression, LPar and Token nodes to sit below it in exactly that order, so a wrong stack shape
   * fails at compile time rather than during a reduction.
   */
  public StateRPar60(OrderRules factory, RPar nodeIn, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prevIn) {
    super(factory, nodeIn, prevIn);
  }

  @Override
  public State visitToken$$$$$(@Named("%") final Token symbol) throws UnexpectedInputException {
    // Walks down from the top: prev0 is the inner Expression, prev1 the opening parenthesis, prev2
    // the leading Token.
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    final StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>) (prev1.getPrev());
    // prev3 is the state that was current before the leading Token was shifted; it becomes the
    // target of the goto on the reduced nonterminal.
    final State prev3 = (State) (prev2.getPrev());
    final State nextState4 = prev3;
    // Arguments go bottom to top, in input order: for "f ( a )" followed by the lookahead, prev2
    // holds the f Token, prev1 the LPar, prev0 the Expression for a, and this node the RPar.
    final Expression<?> rule4 = getFactory().is4(prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    // Goto step: the returned state, not this one, is the new top of the stack, and it already has
    // the atomic expression pushed onto the uncovered prev3.
    final State nextState3 = nextState4.visitAtomicExpressionOfAny(rule4);
    // nextState2 and nextState1 are plain aliases; no further reduction happens between the goto
    // and the re-dispatch.
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    // Replaying the lookahead is required; returning nextState1 instead would drop the symbol from
    // the input.
    final State nextState0 = nextState1.visitToken$$$$$(symbol);
    return nextState0;
  }

  /**
   * Same four-symbol reduction as the % case, then forwards the Sl lookahead to the resulting
   * state.
   */
  @Override
  public State visitSl(final Sl symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    final StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>) (prev1.getPrev());
    final State prev3 = (State) (prev2.getPrev());
    final State nextState4 = prev3;
    final Expression<?> rule4 = getFactory().is4(prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    final State nextState3 = nextState4.visitAtomicExpressionOfAny(rule4);
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    final State nextState0 = nextState1.visitSl(symbol);
    return nextState0;
  }

  /**
   * Same reduction, then forwards Star; the parenthesised group becomes a single operand before
   * the operator is handled.
   */
  @Override
  public State visitStar(final Star symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    final StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>) (prev1.getPrev());
    final State prev3 = (State) (prev2.getPrev());
    final State nextState4 = prev3;
    final Expression<?> rule4 = getFactory().is4(prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    final State nextState3 = nextState4.visitAtomicExpressionOfAny(rule4);
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    final State nextState0 = nextState1.visitStar(symbol);
    return nextState0;
  }

  /**
   * Same reduction, then forwards Dot, so a member access applies to the whole reduced atomic
   * expression.
   */
  @Override
  public State visitDot(final Dot symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    final StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>) (prev1.getPrev());
    final State prev3 = (State) (prev2.getPrev());
    final State nextState4 = prev3;
    final Expression<?> rule4 = getFactory().is4(prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    final State nextState3 = nextState4.visitAtomicExpressionOfAny(rule4);
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    final State nextState0 = nextState1.visitDot(symbol);
    return nextState0;
  }

  /**
   * Same reduction, then forwards Plus to the state reached after the goto.
   */
  @Override
  public State visitPlus(final Plus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    final StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>) (prev1.getPrev());
    final State prev3 = (State) (prev2.getPrev());
    final State nextState4 = prev3;
    final Expression<?> rule4 = getFactory().is4(prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    final State nextState3 = nextState4.visitAtomicExpressionOfAny(rule4);
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    final State nextState0 = nextState1.visitPlus(symbol);
    return nextState0;
  }

  /**
   * Same reduction, then forwards Minus to the state reached after the goto.
   */
  @Override
  public State visitMinus(final Minus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    final StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>) (prev1.getPrev());
    final State prev3 = (State) (prev2.getPrev());
    final State nextState4 = prev3;
    final Expression<?> rule4 = getFactory().is4(prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    final State nextState3 = nextState4.visitAtomicExpressionOfAny(rule4);
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    final State nextState0 = nextState1.visitMinus(symbol);
    return nextState0;
  }

  /**
   * Same reduction, then forwards And; the logical operator is only seen after the atomic
   * expression has been built.
   */
  @Override
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    final StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>) (prev1.getPrev());
    final State prev3 = (State) (prev2.getPrev());
    final State nextState4 = prev3;
    final Expression<?> rule4 = getFactory().is4(prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    final State nextState3 = nextState4.visitAtomicExpressionOfAny(rule4);
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    final State nextState0 = nextState1.visitAnd(symbol);
    return nextState0;
  }

  /**
   * Same reduction, then forwards Or to the state reached after the goto.
   */
  @Override
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    final StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>) (prev1.getPrev());
    final State prev3 = (State) (prev2.getPrev());
    final State nextState4 = prev3;
    final Expression<?> rule4 = getFactory().is4(prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    final State nextState3 = nextState4.visitAtomicExpressionOfAny(rule4);
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    final State nextState0 = nextState1.visitOr(symbol);
    return nextState0;
  }

  /**
   * Same reduction, then forwards When to the state reached after the goto.
   */
  @Override
  public State visitWhen(final When symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    final StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>) (prev1.getPrev());
    final State prev3 = (State) (prev2.getPrev());
    final State nextState4 = prev3;
    final Expression<?> rule4 = getFactory().is4(prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
    final State nextState3 = nextState4.visitAtomicExpressionOfAny(rule4);
    final State nextState2 = nextState3;
    final State nextState1 = nextState2;
    final State nextState0 = nextState1.visitWhen(symbol);
    return nextState0;
  }

  /**
   * Returns the four symbols this state would reduce, without changing the parser state.
   */
  public List<Object> stack() {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    final StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>) (prev1.getPrev());
    // Order is bottom to top, so index 0 is the Token and index 3 the RPar; Arrays.asList yields a
    // fixed-size list, so callers cannot add or remove elements.
    return Arrays.asList(prev2.getNode(), prev1.getNode(), prev0.getNode(), getNode());
  }
}
