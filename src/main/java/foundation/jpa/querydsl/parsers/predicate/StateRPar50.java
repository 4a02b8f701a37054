/*
 * Handles the parser state reached after four symbols have been shifted: a Token, a left
 * parenthesis, an Expression and a right parenthesis, with the right parenthesis on top. Each
 * state is a link in a chain that points to the state beneath it, so the chain itself is the parse
 * stack. When one of the listed lookahead symbols arrives, the state walks back through the chain
 * and combines the four nodes through the shared QueryRules factory's is method. It then hands the
 * result to the state found under those four entries as an atomic expression, and passes the same
 * lookahead on to whatever state that returns. stack() shows the same four nodes for inspection.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments spell out the stack from the top down: this entry holds the RPar, the
 * previous entry holds the Expression, then the LPar, then the Token, and below that any State.
 * The constructor types enforce this shape, so the getPrev() chain in every method can rely on it
 * without runtime checks.
 */
public class StateRPar50 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
  /**
   * Pushes the right parenthesis onto a chain that must already end in the Expression, LPar and
   * Token entries; the factory is the same QueryRules instance that the other states use.
   */
  public StateRPar50(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
    super(factory, node, prev);
  }

  /**
   * Reduces the four-symbol stack top to one expression and then re-dispatches the Equal
   * lookahead. The lookahead is not consumed here; it only selects the reduction.
   */
  public State visitEqual(Equal input) throws UnexpectedInputException {
    // Entry directly below this one, holding the Expression between the parentheses.
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    // Entry holding the LPar.
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    // Entry holding the Token at the bottom of the four; the cast repeats the type that getPrev()
    // already declares.
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    // State beneath all four entries; continuing from here drops the four entries from the stack
    // in one step.
    State prev3 = (State)prev2.getPrev();
    // The factory receives the nodes bottom to top (Token, LPar, Expression, RPar), and the one
    // value it returns replaces them. The order matters: the factory builds the value before the
    // next state sees the lookahead, so if that state throws UnexpectedInputException the value is
    // already built and then discarded.
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitEqual(input);
  }

  /**
   * Same reduction as for Equal. Only the method that is called on the resulting state differs, so
   * which lookahead arrived never changes the expression built.
   */
  public State visitExclEqual(ExclEqual input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitExclEqual(input);
  }

  /**
   * Input symbols that have no visit method in this class are handled by the inherited visit
   * methods of StackState and State, not by this reduction.
   */
  public State visitIs(Is input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitIs(input);
  }

  public State visitNot(Not input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitNot(input);
  }

  /**
   * Example trace for In: with stack [t, (, e, )] over state S, the call goes
   * S.visitAtomicExpressionOfAny(factory.is(t, (, e, ))), giving state R; then R.visitIn(input) is
   * returned as the parser's next state.
   */
  public State visitIn(In input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitIn(input);
  }

  public State visitTilda(Tilda input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitTilda(input);
  }

  /**
   * Same reduction followed by Gt. Whatever exception the chained visit throws is passed on to the
   * caller unchanged.
   */
  public State visitGt(Gt input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitGt(input);
  }

  public State visitLt(Lt input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitLt(input);
  }

  public State visitGtEqual(GtEqual input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitGtEqual(input);
  }

  public State visitLtEqual(LtEqual input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitLtEqual(input);
  }

  /**
   * Same reduction before Then. The state that visitAtomicExpressionOfAny returns decides what
   * happens to Then.
   */
  public State visitThen(Then input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitThen(input);
  }

  public State visitOr(Or input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitOr(input);
  }

  /**
   * Same reduction before And. Nothing is stored in this object, so it can be discarded once the
   * new state is returned.
   */
  public State visitAnd(And input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitAnd(input);
  }

  public State visitPlus(Plus input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitPlus(input);
  }

  public State visitMinus(Minus input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitMinus(input);
  }

  /**
   * Same reduction before Star. The reduced expression passes through the state under the Token
   * entry, not through this one.
   */
  public State visitStar(Star input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitStar(input);
  }

  public State visitSl(Sl input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitSl(input);
  }

  public State visitToken(@Named("%") Token input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitToken(input);
  }

  /**
   * Same reduction before Dot. The parenthesised form is thus closed as an atomic expression
   * before the Dot is handled.
   */
  public State visitDot(Dot input) throws UnexpectedInputException {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    State prev3 = (State)prev2.getPrev();
    return prev3.visitAtomicExpressionOfAny(super.getFactory().is(prev2.getNode(), prev1.getNode(), prev0.getNode(), super.getNode())).visitDot(input);
  }

  /**
   * Lists the nodes of the four entries this state depends on, without changing the chain.
   * Anything below the Token entry is left out.
   */
  public List<Object> stack() {
    StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev0 = this.getPrev();
    StackState<LPar, StackState<Token, ? extends State>> prev1 = prev0.getPrev();
    StackState<Token, ? extends State> prev2 = (StackState<Token, ? extends State>)prev1.getPrev();
    // Nodes appear bottom to top, in the same order they are passed to the factory. Arrays.asList
    // returns a fixed-size list, so adding or removing elements throws, while set writes through
    // to the backing array.
    return Arrays.asList(prev2.getNode(),prev1.getNode(),prev0.getNode(),super.getNode());
  }
}
