/*
 * Parser state for a False shifted in a context where Then may follow. It accepts comparison, Is,
 * Not, In, Tilda, arithmetic, logical and Dot lookaheads, but not RPar or Comma. On each accepted
 * symbol it turns the False node into an object with SelectRules.is, hands that object to the
 * previous state's visitObject, and then passes the unconsumed symbol to the state that call
 * returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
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
 * Same node and link types as the other False states. Only the set of overridden lookaheads
 * differs.
 */
public class StateFalse33 extends StackState<False, State> {

  /**
   * prev is kept so that every override can drop back to it. Each call to this state therefore
   * pops exactly one level before continuing.
   */
  public StateFalse33(SelectRules factory, False node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // For false = y, is(False) is built before the = is dispatched. The = is then handled by
    // whatever state prev moves to on receiving an object, not by this one.
    return getPrev().visitObject(getFactory().is(getNode())).visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
  }

  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitIs(symbol);
  }

  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitNot(symbol);
  }

  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    // In reduces the False just like a comparison operator does. What In expects afterwards is
    // left to the resumed state.
    return getPrev().visitObject(getFactory().is(getNode())).visitIn(symbol);
  }

  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    // Tilda is replayed unchanged after the reduction. Whether it is valid next depends on the
    // state visitObject returns.
    return getPrev().visitObject(getFactory().is(getNode())).visitTilda(symbol);
  }

  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitGt(symbol);
  }

  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
  }

  @Override
  public State visitThen(Then symbol) throws UnexpectedInputException {
    // Then is the lookahead that sets this state apart from StateFalse4. Where that state accepts
    // RPar, this one accepts Then, and the reduced object is handed over before Then is processed.
    return getPrev().visitObject(getFactory().is(getNode())).visitThen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    // The arithmetic lookaheads Plus, Minus, Star and Sl all trigger the same reduction. The state
    // reached afterwards applies the operator to the object that is produced.
    return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken$(@Named("%")  Token symbol) throws UnexpectedInputException {
    // The "%" token is forwarded as the same Token instance it came in as.
    return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * The single element is the False node itself, not the object produced by is. That object exists
   * only after a reduction and is not kept here.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }


}
