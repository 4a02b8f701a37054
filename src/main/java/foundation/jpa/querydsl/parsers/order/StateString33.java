/*
 * Keeps a single String on the parse stack until a symbol that can follow it arrives, then reduces
 * it. The node goes through the factory's is method and the result goes to the previous state's
 * visitObject. The same symbol is then re-dispatched to the state that visitObject returned. The
 * symbol itself is not consumed here.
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
 * Reduces on the comparison and matching symbols, Then, Or, And, Plus, Minus, Star, Sl, the token
 * named "%" and Dot. Unlike StateString27 it has no RPar or Comma override, so those fall to
 * StackState.
 */
public class StateString33 extends StackState<String, State> {

  /**
   * All three arguments go to StackState, and every visit method below reads them back through its
   * getters.
   */
  public StateString33(OrderRules factory, String node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // The reduction has to finish before the lookahead is replayed: visitObject is what moves the
    // parse past the String, and only its returned state is asked to handle Equal.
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
    // Example: for node "age" followed by Gt, is("age") produces R, prev.visitObject(R) returns S,
    // and S.visitGt(symbol) becomes the next state.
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
  public State visitThen(Then symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // Then is a lookahead that only this state, of the String states here, reduces on; after the
    // reduction it is handled like the others.
    return prev.visitObject(getFactory().is(getNode())).visitThen(symbol);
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
    // The "%" token has no symbol class of its own, so it arrives as a Token and is forwarded
    // as-is to visitToken$$$$$ on the reduced state.
    return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
  }


  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // A Dot after the String is not appended here; the String is reduced first and the returned
    // state receives the Dot.
    return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
  }



  /**
   * A one-element fixed-size list holding the String node, which is everything this state
   * contributes to the stack.
   */
  public List<Object> stack() {
    return Arrays.asList(new Object[]{getNode()});
  }

}
