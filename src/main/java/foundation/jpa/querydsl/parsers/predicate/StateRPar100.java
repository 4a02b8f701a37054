/*
 * Completes the six-symbol sequence of leading expression, Dot, Identifier, LPar, argument list
 * and RPar once the parser sees what follows the closing parenthesis. Nine lookaheads are
 * accepted: When, Or, And, Plus, Minus, Star, Sl, the token named %, and Dot. Each handler does
 * the same reduction. It walks five links down the prev chain, hands all six nodes to the
 * factory's is rule, and passes the result to the state below the leading expression through
 * visitAtomicExpressionOfAny. It then replays the lookahead on the state that call returns,
 * because the reduction itself consumes no input.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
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
 * The nested type arguments spell out the stack from top to bottom: this state's node is the RPar,
 * each inner StackState names the node one level deeper, and the chain ends in an unconstrained
 * State. That typing lets every getPrev in the handlers return the exact next level without casts.
 */
public class StateRPar100 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

  /**
   * prev must already carry the five entries below RPar in exactly this order, because every
   * handler walks down it without checks.
   */
  public StateRPar100(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
    // The base class keeps the factory, this RPar node and prev, which the handlers read back
    // through getFactory, getNode and getPrev.
    super(factory, node, prev);
  }

  /**
   * A When after the closing parenthesis means the call is complete, so this state reduces rather
   * than shifting When, and the When is handled afterwards by the state the reduction lands in.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
// Each getPrev step below drops one grammar symbol, so state9 is the argument list and state4
// the leading expression.
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
// This is the state that was current before the leading expression was pushed; its type is left
// open because it differs with the surrounding context, and it alone decides where the reduced
// expression goes next.
final State state = state4.getPrev();
// The six nodes are passed deepest first, the same order stack() reports. Worked through: six
// entries sit above state, all six are consumed and one atomic expression is pushed, so the depth
// drops by five. visitWhen then runs on the returned state, which may reduce again or take the
// When.
return state.visitAtomicExpressionOfAny(
           getFactory().is(state4.getNode(), state5.getNode(), state6.getNode(), state7.getNode(), state9.getNode(), this.getNode())
        ).visitWhen(symbol);  }

  /**
   * Or also ends the call, so the same reduction runs before the Or is replayed on the resulting
   * state.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
// Each handler repeats this walk on its own, so any change to the stack shape must be made
// identically in every handler and in stack().
final State state = state4.getPrev();
return state.visitAtomicExpressionOfAny(
           getFactory().is(state4.getNode(), state5.getNode(), state6.getNode(), state7.getNode(), state9.getNode(), this.getNode())
        ).visitOr(symbol);  }

  /**
   * And triggers the same reduction; only the visit made on the returned state differs from
   * visitWhen.
   */
  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
final State state = state4.getPrev();
return state.visitAtomicExpressionOfAny(
           getFactory().is(state4.getNode(), state5.getNode(), state6.getNode(), state7.getNode(), state9.getNode(), this.getNode())
        ).visitAnd(symbol);  }

  /**
   * Plus gets the same treatment: the six symbols are reduced, then Plus is replayed on the
   * resulting state.
   */
  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
final State state = state4.getPrev();
return state.visitAtomicExpressionOfAny(
           getFactory().is(state4.getNode(), state5.getNode(), state6.getNode(), state7.getNode(), state9.getNode(), this.getNode())
        ).visitPlus(symbol);  }

  /**
   * Minus reduces in the same way and, since nothing is consumed, reaches the next state
   * unchanged.
   */
  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
final State state = state4.getPrev();
return state.visitAtomicExpressionOfAny(
           getFactory().is(state4.getNode(), state5.getNode(), state6.getNode(), state7.getNode(), state9.getNode(), this.getNode())
        ).visitMinus(symbol);  }

  /**
   * Star follows the same path as the other operator lookaheads.
   */
  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
final State state = state4.getPrev();
return state.visitAtomicExpressionOfAny(
           getFactory().is(state4.getNode(), state5.getNode(), state6.getNode(), state7.getNode(), state9.getNode(), this.getNode())
        ).visitStar(symbol);  }

  /**
   * Sl likewise forces the reduction before it is handled.
   */
  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
final State state = state4.getPrev();
return state.visitAtomicExpressionOfAny(
           getFactory().is(state4.getNode(), state5.getNode(), state6.getNode(), state7.getNode(), state9.getNode(), this.getNode())
        ).visitSl(symbol);  }

  /**
   * The Named annotation ties this handler to the token named %, which arrives as a plain Token;
   * it still reduces exactly as the typed handlers do.
   */
  @Override
  public State visitToken(@Named(value = "%") Token symbol) throws UnexpectedInputException {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
final State state = state4.getPrev();
return state.visitAtomicExpressionOfAny(
           getFactory().is(state4.getNode(), state5.getNode(), state6.getNode(), state7.getNode(), state9.getNode(), this.getNode())
        ).visitToken(symbol);  }

  /**
   * A Dot reduces too, so the new Dot is visited with the reduced expression already below it, not
   * inside this call's argument list.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
final State state = state4.getPrev();
return state.visitAtomicExpressionOfAny(
           getFactory().is(state4.getNode(), state5.getNode(), state6.getNode(), state7.getNode(), state9.getNode(), this.getNode())
        ).visitDot(symbol);  }

  /**
   * Returns the six nodes bottom first. Unlike the handlers it stops at state4, never reaches the
   * state beneath it and never calls the factory; the list always has six elements.
   */
  public List<Object> stack() {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
// This order must stay aligned with the argument order of the is call in the handlers: deepest
// node first, this RPar last.
return Arrays.asList(
           state4.getNode(),
           state5.getNode(),
           state6.getNode(),
           state7.getNode(),
           state9.getNode(),
           this.getNode());  }
}
