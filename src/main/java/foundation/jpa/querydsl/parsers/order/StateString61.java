/*
 * Holds a String operand and reduces it when RPar, Or, And, Plus, Minus, Star, Sl, the token named
 * "%" or Dot follows. It passes the node through the factory's is method and gives the result to
 * the previous state's visitObject. It then replays the same symbol on the state that call
 * returns, so the lookahead is never consumed here.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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
 * It takes no comparison operators, When or Then, so after a String only closing, logical,
 * arithmetic and Dot symbols reach the reduction.
 */
public class StateString61 extends StackState<String, State> {

  public StateString61(OrderRules factory, String node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // With node "n" and RPar, is("n") gives R, prev.visitObject(R) returns S, and
    // S.visitRPar(symbol) is the next state.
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
    return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
  }


  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // The Dot is handled by the reduced state, not here.
    return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
  }


  public List<Object> stack() {
    // A single-element fixed-size list holding the String node.
    return Arrays.asList(new Object[]{getNode()});
  }

}
