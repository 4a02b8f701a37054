/*
 * Handles the parser state reached when a closing parenthesis completes the sequence Token, LPar,
 * Expression, RPar on the parse stack. Each overridden visit method performs the same reduction.
 * It walks back through the linked StackState entries and hands their four nodes to the factory's
 * is3 method in bottom-first order. It then feeds the result to the state beneath them as an
 * atomic expression, and replays the original lookahead symbol on whatever state that returns. The
 * stack() method reads the same four entries without reducing, so callers can see what is pending.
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
 * Read top to bottom, the type parameter gives the stack below this state: an Expression, then an
 * LPar, then a Token, and under those any State. The visit methods rely on that shape when they
 * unwind it.
 */
public class StateRPar35 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

  /**
   * The caller must pass a prev chain that already holds the Expression, LPar and Token in that
   * order; this state only adds the RPar on top.
   */
  public StateRPar35(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // The raw cast restores the nested generic type of the previous entry, so the following
    // getPrev calls return typed entries; it depends on the shape the constructor was given.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    // This is the state below the whole four-entry group, and the reduced result is handed to it;
    // the four entries above it are not revisited.
    State prev = prev2.getPrev();
    // With a stack holding t, (, e, ) and End as lookahead, is3 receives (t, (, e, )) in that
    // order. visitAtomicExpressionOfAny on the lower state yields the next state, and End is
    // visited again there rather than consumed here.
    return prev.visitAtomicExpressionOfAny(this.getFactory().is3(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitEnd(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    // Same reduction as on End; only the replayed symbol differs. Changing the argument list of
    // is3 therefore means updating every visit method in this class.
    return prev.visitAtomicExpressionOfAny(this.getFactory().is3(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    return prev.visitAtomicExpressionOfAny(this.getFactory().is3(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    return prev.visitAtomicExpressionOfAny(this.getFactory().is3(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    return prev.visitAtomicExpressionOfAny(this.getFactory().is3(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    return prev.visitAtomicExpressionOfAny(this.getFactory().is3(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    return prev.visitAtomicExpressionOfAny(this.getFactory().is3(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitSl(symbol);
  }

  /**
   * A Token lookahead, marked with the name %, also triggers the reduction and is then passed on
   * unchanged to the new state.
   */
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    return prev.visitAtomicExpressionOfAny(this.getFactory().is3(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitToken(symbol);
  }

  /**
   * Dot is the last lookahead this state reduces on; symbols without an override here fall back to
   * the behaviour inherited from StackState.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    State prev = prev2.getPrev();
    return prev.visitAtomicExpressionOfAny(this.getFactory().is3(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode())).visitDot(symbol);
  }

  /**
   * Returns the four nodes bottom first, the same order passed to is3, so a caller can inspect the
   * pending right-hand side.
   */
  public List<Object> stack() {
    // Walks the same three links as the visit methods but stops before the lower state, since only
    // the nodes are returned.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> state = (StackState) this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = state.getPrev();
    StackState<Token, ? extends State> prev2 = prev1.getPrev();
    // Arrays.asList gives a fixed-size list: elements can be replaced, but adding or removing
    // throws UnsupportedOperationException.
    return Arrays.asList(prev2.getNode(), prev1.getNode(), state.getNode(), this.getNode());
  }



}
