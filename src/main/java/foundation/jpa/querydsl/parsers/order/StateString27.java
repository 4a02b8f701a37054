/*
 * Holds one String on the parse stack and reduces it once a symbol that may follow it arrives.
 * Each overridden visit method runs the same three steps: pass the node through the factory's is
 * method, hand the result to the previous state's visitObject, and replay the lookahead on the
 * state that call returns. The lookahead is never consumed here, so the state reached after the
 * reduction decides what to do with it.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The lookaheads that trigger the reduction are Equal, ExclEqual, Is, Not, In, Tilda, the four
 * orderings, RPar, Or, And, Plus, Minus, Star, Sl, the token named "%", Dot and Comma. Any other
 * symbol gets whatever StackState provides.
 */
public class StateString27 extends StackState<String, State> {

  /**
   * The factory, the String node and the state beneath it go to StackState and are read back
   * through getFactory, getNode and getPrev.
   */
  public StateString27(OrderRules factory, String node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // Example: with node "name" and an Equal lookahead, is("name") yields a value R,
    // prev.visitObject(R) returns a state S, and S.visitEqual(symbol) is the result. Calling
    // prev.visitEqual directly would skip R.
    return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
  }


  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
  }


  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
  }


  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
  }


  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
  }


  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
  }


  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
  }


  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
  }


  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
  }


  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
  }


  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // A closing parenthesis also ends the String operand, so the reduction runs first and the RPar
    // goes to the state that visitObject returns.
    return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
  }


  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
  }


  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
  }


  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
  }


  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
  }


  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
  }


  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
  }


  @Override
  public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // The token annotated @Named("%") is replayed unchanged through visitToken$$$$$, just like the
    // typed symbols.
    return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
  }


  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
  }


  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // Comma is the one lookahead this state accepts beyond those of StateString4.
    return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
  }



  /**
   * Returns this state's share of the stack, just the single String node. Arrays.asList gives a
   * fixed-size list, so callers cannot add or remove entries.
   */
  public List<Object> stack() {
    return Arrays.asList(new Object[]{getNode()});
  }

}
