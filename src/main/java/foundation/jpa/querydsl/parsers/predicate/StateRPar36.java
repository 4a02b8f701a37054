/*
 * Closes a parenthesised group whose parse stack reads Token, LPar, Expression, RPar from bottom
 * to top, with the factory's is4 method building the result. Each of the nine visit overrides
 * unwinds those four entries, calls is4 with their nodes in bottom-first order, and gives the
 * value to the state beneath them through visitAtomicExpressionOfAny. The incoming lookahead is
 * then visited again on the state that call returns, so the reduction never consumes input itself.
 * stack() offers the same four nodes as a list for inspection.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameter fixes the stack layout under this RPar, top to bottom: Expression, LPar,
 * Token, then any State. The unwinding code in every method assumes exactly this nesting.
 */
public class StateRPar36 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * Pushes the RPar onto an existing chain; prev must already carry the Expression, LPar and Token
   * entries, or the later casts and getPrev calls will not line up.
   */
  public StateRPar36(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // getPrev is cast through the raw StackState type to recover the full nested generic
    // signature, which makes the next two getPrev calls type-check.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    // The state under the Token is where parsing resumes; the reduced value is delivered to it,
    // not to any of the four popped entries.
    State prev = prev2.getPrev();
    // For stack entries t, (, e, ) followed by End, is4 is called as is4(t, (, e, )). Its result
    // goes to the lower state as an atomic expression, and End is then handed to the resulting
    // state.
    return prev.visitAtomicExpressionOfAny(this.getFactory().is4(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitEnd(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    // Identical to the End case apart from the replayed symbol. The four-node unwinding is
    // duplicated in each method, so a change to the stack shape must be made in all of them.
    return prev.visitAtomicExpressionOfAny(this.getFactory().is4(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    return prev.visitAtomicExpressionOfAny(this.getFactory().is4(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    return prev.visitAtomicExpressionOfAny(this.getFactory().is4(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    return prev.visitAtomicExpressionOfAny(this.getFactory().is4(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    // Star, like Plus and Minus, is reduced on here and then re-dispatched, letting the lower
    // states decide how the atomic expression combines with the operator.
    return prev.visitAtomicExpressionOfAny(this.getFactory().is4(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    return prev.visitAtomicExpressionOfAny(this.getFactory().is4(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    // The Token lookahead carries the name % on its parameter; it is replayed on the new state
    // exactly like the other symbols.
    return prev.visitAtomicExpressionOfAny(this.getFactory().is4(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitToken(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    // After Dot, any symbol this class does not override is handled by the inherited StackState
    // methods instead of by this reduction.
    return prev.visitAtomicExpressionOfAny(this.getFactory().is4(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitDot(symbol);
  }

  /**
   * Bottom-first snapshot of the four pending nodes, in the same order given to is4.
   */
  public List<Object> stack() {
    // Unwinds the three links below this state in the same way as the visit methods, but builds a
    // list instead of reducing.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    // The returned list is fixed in size because it comes from Arrays.asList; set works, but add
    // and remove throw.
    return Arrays.asList(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode());
  }

}
