/*
 * Keeps one String on the parse stack and reduces it as soon as a symbol that may follow it
 * arrives. For each handled symbol, the factory's is method turns the node into a value, the
 * previous state's visitObject takes that value and returns a new state, and that new state then
 * gets the same symbol. The lookahead therefore passes through unchanged, and only the String is
 * replaced.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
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
 * It reduces on the same symbols as StateString27 except Comma, which has no override here and so
 * falls to StackState.
 */
public class StateString4 extends StackState<String, State> {

  /**
   * The arguments go to StackState, and every visit method reads them back through getFactory,
   * getNode and getPrev.
   */
  public StateString4(OrderRules factory, String node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // Example: node "name" with Equal gives R = is("name"), then S = prev.visitObject(R), then
    // S.visitEqual(symbol) as the result. The order matters, because only S has moved past the
    // operand.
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
    // RPar closes whatever the String sat inside, so the operand is reduced first and the
    // parenthesis goes to the reduced state.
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
    // The arithmetic symbols Plus, Minus, Star and Sl, and the "%" token below, all reduce the
    // same way, so a String next to any of them becomes a value before the operator is seen.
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
    // The "%" token arrives as a generic Token and is passed unchanged to visitToken$$$$$ on the
    // returned state.
    return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
  }


  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
  }


  /**
   * Returns a fixed-size list with the single String node, the only stack entry this state holds.
   */
  public List<Object> stack() {
    return Arrays.asList(new Object[]{getNode()});
  }

}
