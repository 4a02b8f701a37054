/*
 * Finishes the same six-symbol pattern as StateRPar100: leading expression, Dot, Identifier, LPar,
 * argument list, RPar. Here the accepted lookaheads are RPar, Or, And, Plus, Minus, Star, Sl, the
 * token named %, and Dot. On any of them the handler descends five prev links, builds an atomic
 * expression from all six nodes with the factory's is rule, and gives it to the state under the
 * leading expression via visitAtomicExpressionOfAny. It then forwards the unconsumed lookahead to
 * the state that call returns. Unlike StateRPar100, no When handler is overridden here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * Type arguments encode the stack top-down: the RPar here, then the argument list, LPar,
 * Identifier, Dot and the leading expression, with an unconstrained State below. This is why each
 * getPrev is exactly typed and needs no cast.
 */
public class StateRPar101 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {

  /**
   * prev must hold the five entries below RPar in exactly this order; the handlers walk it
   * without checking.
   */
  public StateRPar101(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
    // The base class keeps the factory, this RPar node and prev for later access through
    // getFactory, getNode and getPrev.
    super(factory, node, prev);
  }

  /**
   * A following RPar is the lookahead that sets this state apart from StateRPar100; the call is
   * reduced first and that RPar is then offered to the state the reduction lands in, so it is not
   * lost.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
// Each following getPrev drops one symbol, so state9 is the argument list and state4 the
// leading expression.
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
// The state beneath the leading expression receives the reduced expression; its type is open
// because it depends on where the call appeared.
final State state = state4.getPrev();
// Arguments go in stack order, deepest first, matching stack(). Six entries above state are
// replaced by one atomic expression, a net drop of five, before visitRPar runs on the returned
// state, which may reduce further.
return state.visitAtomicExpressionOfAny(
           getFactory().is(state4.getNode(), state5.getNode(), state6.getNode(), state7.getNode(), state9.getNode(), this.getNode())
        ).visitRPar(symbol);  }

  /**
   * Or causes the same reduction; the Or is then replayed on the resulting state.
   */
  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
// Every handler carries its own copy of this five-step walk, so a change in stack layout must be
// applied to all of them and to stack().
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
final State state = state4.getPrev();
return state.visitAtomicExpressionOfAny(
           getFactory().is(state4.getNode(), state5.getNode(), state6.getNode(), state7.getNode(), state9.getNode(), this.getNode())
        ).visitOr(symbol);  }

  /**
   * And reduces the same way, differing only in the visit made afterwards.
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
   * Plus reduces first, then is replayed.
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
   * Minus is forwarded unchanged after the reduction, as nothing is consumed.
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
   * Star takes the same path as the other operators.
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
   * Sl also forces the reduction before it is handled.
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
   * The Named annotation binds this handler to the token named %, received as a plain Token; the
   * reduction is identical.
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
   * A Dot is visited only after the call is reduced, so it applies above the reduced expression
   * rather than inside this argument list.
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
   * Lists the six nodes bottom first without touching the state under the leading expression or
   * calling the factory; the result always has six elements.
   */
  public List<Object> stack() {
final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> state9 = this.getPrev();
final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state7 = state9.getPrev();
final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state6 = state7.getPrev();
final StackState<Dot, StackState<Expression<?>, ? extends State>> state5 = state6.getPrev();
final StackState<Expression<?>, ? extends State> state4 = state5.getPrev();
// Keep this order in step with the is arguments in the handlers: leading expression first, this
// RPar last.
return Arrays.asList(
           state4.getNode(),
           state5.getNode(),
           state6.getNode(),
           state7.getNode(),
           state9.getNode(),
           this.getNode());  }
}
