/*
 * Reduces the same stack shape as StateRPar108, Token, LPar, Expression and the RPar held here,
 * but builds the result with the factory's is3. The states that shifted these entries decide which
 * of the two classes is reached. Each visit method walks three links down the prev chain. It gives
 * is3 the four nodes, bottom first, and passes the result to the lower state's
 * visitAtomicExpressionOfAny. The incoming lookahead is then re-dispatched to the state that call
 * returns, so the symbol is handled after the reduction and never consumed here.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * The generic type requires RPar on top, then Expression, LPar and Token, above any earlier State,
 * so the getPrev() chain below needs no casts.
 */
@SuppressWarnings({"DuplicatedCode", "FieldCanBeLocal"})
public class StateRPar109 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  // prev must be the Expression entry, which already sits above the LPar and Token entries.
  // factory is what getFactory() returns when is3 is called.
  public StateRPar109(
    final OrderRules factory,
    final RPar node,
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev
  ) {
    super(factory, node, prev);
  }

  // On Else the construct between the brackets is complete, so it is reduced first.
  @Override
  public State visitElse(final Else symbol) throws UnexpectedInputException {
    // state2, state3 and state4 hold the Expression, LPar and Token in turn, from this entry
    // downwards.
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    // state5 is the state beneath the whole construct, and the parser carries on from it once the
    // four entries are folded into one.
    final State state5 = state4.getPrev();
    // For entries t, (, e, ) this calls is3(t, (, e, )). The lower state then moves to its next
    // state for an atomic expression.
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is3(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    // Else goes to the state that follows the reduction, not to this one.
    return state6.visitElse(symbol);
  }

  // When is handled like Else: reduce, then re-dispatch.
  @Override
  public State visitWhen(final When symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is3(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitWhen(symbol);
  }

  // Or causes the same reduction. The order matters, because the Or must be seen by the state
  // after the reduction.
  @Override
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is3(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitOr(symbol);
  }

  // And repeats the reduction; is3 runs anew on each call because nothing is stored here.
  @Override
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is3(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitAnd(symbol);
  }

  // Plus: reduce with is3, then forward Plus.
  @Override
  public State visitPlus(final Plus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is3(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitPlus(symbol);
  }

  // Minus: any UnexpectedInputException comes from is3 or from the later states, since this method
  // throws none itself.
  @Override
  public State visitMinus(final Minus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is3(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitMinus(symbol);
  }

  // Star is forwarded only after the reduction succeeds.
  @Override
  public State visitStar(final Star symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is3(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitStar(symbol);
  }

  // Sl is forwarded only after the reduction succeeds.
  @Override
  public State visitSl(final Sl symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is3(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitSl(symbol);
  }

  // The Token named "%" is passed on through visitToken$$$$$ so that the returned state sees the
  // same symbol.
  @Override
  public State visitToken$$$$$(final @Named("%") Token symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is3(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitToken$$$$$(symbol);
  }

  // Dot also reduces the construct before it is forwarded.
  @Override
  public State visitDot(final Dot symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is3(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitDot(symbol);
  }

  // Gives the four covered entries bottom first, matching the is3 argument order, as a fixed-size
  // list.
  public List<Object> stack() {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    return Arrays.asList(state4.getNode(), state3.getNode(), state2.getNode(), getNode());
  }
}
