/*
 * Reduces a bracketed construct on top of the parser stack: a Token, then LPar, an Expression and
 * the RPar held here, become one expression built by the factory's is2 method. Each visit method
 * does the same reduction. It walks three links down the prev chain to reach the four nodes and
 * the state beneath them. It passes the built expression to that lower state's
 * visitAtomicExpressionOfAny, then hands the same lookahead to the state that call returns. The
 * stack is a linked chain of StackState objects, so a reduction resumes from an older link and
 * removes nothing.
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
 * The nested generic type gives the stack layout this state needs, from the top down: RPar,
 * Expression, LPar, Token, then any State. That is why each getPrev() call below is typed without
 * casts.
 */
@SuppressWarnings({"DuplicatedCode", "FieldCanBeLocal"})
public class StateRPar108 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  // Links the RPar just shifted on top of prev, which must already hold the Expression, LPar and
  // Token entries. factory is what getFactory() returns when the reductions build their result.
  public StateRPar108(
    final OrderRules factory,
    final RPar node,
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev
  ) {
    super(factory, node, prev);
  }

  // On Else the bracketed construct is complete, so it is reduced before Else itself is handled.
  @Override
  public State visitElse(final Else symbol) throws UnexpectedInputException {
    // Walking down the chain, state2 holds the Expression, state3 the LPar and state4 the Token.
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    // state5 lies below all four entries, and parsing resumes from it, which in effect pops the
    // Token, LPar, Expression and RPar.
    final State state5 = state4.getPrev();
    // The nodes go in stack order, bottom first: for entries t, (, e, ) the call is is2(t, (, e,
    // )), and the lower state returns its next state for an atomic expression.
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is2(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    // The lookahead is not consumed here; the returned state decides what happens to Else next.
    return state6.visitElse(symbol);
  }

  // When ends the construct in the same way as Else; only the final dispatch differs.
  @Override
  public State visitWhen(final When symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is2(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitWhen(symbol);
  }

  // Or triggers the same four-entry reduction before the returned state processes Or.
  @Override
  public State visitOr(final Or symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is2(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitOr(symbol);
  }

  // Nothing is cached in this state, so is2 is called again on every visit, this one included.
  @Override
  public State visitAnd(final And symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is2(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitAnd(symbol);
  }

  // If is2 or the lower state throws, no state is returned and Plus is never forwarded.
  @Override
  public State visitPlus(final Plus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is2(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitPlus(symbol);
  }

  // This method throws nothing itself, so the UnexpectedInputException it declares can only come
  // from the calls it makes.
  @Override
  public State visitMinus(final Minus symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is2(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitMinus(symbol);
  }

  // Star takes the same reduction and is then forwarded unchanged.
  @Override
  public State visitStar(final Star symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is2(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitStar(symbol);
  }

  // Sl takes the same reduction and is then forwarded unchanged.
  @Override
  public State visitSl(final Sl symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is2(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitSl(symbol);
  }

  // The parameter is the Token named "%". It is forwarded through the matching visitToken$$$$$
  // method, so the returned state sees the same kind of token.
  @Override
  public State visitToken$$$$$(final @Named("%") Token symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is2(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitToken$$$$$(symbol);
  }

  // Dot, the last lookahead overridden here, also reduces first and then forwards.
  @Override
  public State visitDot(final Dot symbol) throws UnexpectedInputException {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    final State state5 = state4.getPrev();
    final State state6 = state5.visitAtomicExpressionOfAny(
      getFactory().is2(
        state4.getNode(),
        state3.getNode(),
        state2.getNode(),
        getNode()
      )
    );
    return state6.visitDot(symbol);
  }

  // Returns the four entries this state covers, bottom first, in the same order as the is2
  // arguments. Arrays.asList gives a fixed-size list, so callers cannot add or remove elements.
  public List<Object> stack() {
    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state2 = getPrev();
    final StackState<LPar, StackState<Token, ? extends State>> state3 = state2.getPrev();
    final StackState<Token, ? extends State> state4 = state3.getPrev();
    return Arrays.asList(state4.getNode(), state3.getNode(), state2.getNode(), getNode());
  }
}
