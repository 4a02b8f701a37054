/*
 * Holds a String operand and reduces it when When, Or, And, Plus, Minus, Star, Sl, the token named
 * "%" or Dot follows. The reduction runs the node through the factory's is method, feeds the
 * result to the previous state's visitObject, and replays the same symbol on the returned state.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Its set of lookaheads is narrower than StateString27's: it takes no comparison operators and no
 * RPar, but it does take When.
 */
public class StateString37 extends StackState<String, State> {

  public StateString37(OrderRules factory, String node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // With node "x" and When, is("x") gives R, prev.visitObject(R) returns S, and
    // S.visitWhen(symbol) is the result.
    return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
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
    // The Dot is not consumed here; it goes to the state reached after the reduction.
    return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
  }


  public List<Object> stack() {
    // The stack slice is just the String node, wrapped in a fixed-size list.
    return Arrays.asList(new Object[]{getNode()});
  }

}
