/*
 * Handles an identifier just shifted onto a stack whose prev is a plain State rather than a typed
 * StackState. Almost every handler performs the same reduction. It wraps the identifier with the
 * factory's one-argument is, gives the result to the previous state through visitObject, and
 * replays the lookahead on the state that returns. LPar alone shifts, pushing a new state above
 * this one. Lookaheads with no override here fall to inherited handling.
 */
package foundation.jpa.querydsl.where;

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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// A lone identifier is reduced to an object on any operator lookahead; "(" shifts to a call.
public class StateIdentifier1 extends StackState<Identifier, State> {
  /**
   * prev is whatever state was current when the identifier was read; every reduction returns to
   * it.
   */
  public StateIdentifier1(QueryFactory factory, Identifier node, State prev) {
    super(factory, node, prev);
  }

  /**
   * Trace for "name = 5": name is shifted here, Equal arrives, is(name) is built, and
   * prev.visitObject receives it. The Equal token is then dispatched to the state that call
   * returns, so the comparison continues there.
   */
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    // The replay is required because the reduction consumed no input; without it the Equal token
    // would be dropped.
    return tmp1.visitObject(getFactory().is(getNode())).visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
  }

  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitIs(symbol);
  }

  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitNot(symbol);
  }

  /**
   * Keyword operators such as Is, Not and In follow the same rule as symbols: the identifier
   * becomes an object first.
   */
  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitIn(symbol);
  }

  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitTilda(symbol);
  }

  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitGt(symbol);
  }

  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
  }

  /**
   * At End the lone identifier is still reduced and passed down, so input made of only an
   * identifier reaches prev.visitObject before the end marker is handled.
   */
  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitEnd(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitSl(symbol);
  }

  /**
   * The "%" token arrives as a generic Token, selected by its Named annotation, and is reduced the
   * same way as the other operators.
   */
  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitToken(symbol);
  }

  /**
   * A Dot also reduces first. The identifier reaches prev as an object before the dot is shifted
   * by the state that visitObject returns.
   */
  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    State tmp1 = getPrev();
    return tmp1.visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * This is the only shift: the identifier stays on the stack unreduced under StateLPar4.
   */
  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar4(getFactory(), symbol, this);
  }

  /**
   * Returns a single cell, the identifier itself, because prev is not a StackState.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }
}
