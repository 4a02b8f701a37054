/*
 * Parser state holding a Long read inside a construct where When and Else can follow it.
 * Comparison operators, Or, And, arithmetic operators, the "%" token and Dot can also follow. Each
 * override passes getFactory().is(getNode()) to the previous state's visitObject, then sends the
 * same symbol to the state that returns. End, Comma and the "as" token have no override here and
 * take the inherited StackState methods.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * When is imported from the querydsl parsers package, not the common symbol set, but it is
 * dispatched through the same reduce-then-forward pattern as the other symbols.
 */
public class StateLong128 extends StackState<Long, State> {

  /**
   * prev is kept by StackState and returned by getPrev. Each visit method relies on it to take the
   * reduced value.
   */
  public StateLong128(SelectRules factory, Long node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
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
    return getPrev().visitObject(getFactory().is(getNode())).visitIn(symbol);
  }

  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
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
  public State visitElse(Else symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitElse(symbol);
  }

  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitWhen(symbol);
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
  public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  public List<Object> stack() {
    // Returns a fixed-size one-element List<Object> containing this state's Long.
    return Arrays.asList(new Object[]{getNode()});
  }
}
