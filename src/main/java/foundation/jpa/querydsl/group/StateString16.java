/*
 * Holds a String literal in a context that admits logical connectives: it can close a group with
 * RPar or continue with Or, And, arithmetic operators, % or Dot, while Comma and End have no
 * override here. Whichever of these arrives, the literal is reduced through the factory's is
 * conversion and handed down to the predecessor as an Object. The lookahead is then passed to the
 * state produced by that reduction. The predecessor is typed only as State, so any state able to
 * take an Object may sit below.
 */
package foundation.jpa.querydsl.group;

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

public class StateString16 extends StackState<String, State> {
  public StateString16(GroupFactory factory, String node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    // Or and And are forwarded just like the arithmetic tokens; any precedence between them is
    // settled by the states reached after the reduction, not here.
    return previous.visitObject(getFactory().is(this.getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitToken(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitDot(symbol);
  }

  /**
   * One-element list holding just the literal this state pushed.
   */
  public List<Object> stack() {
    return Arrays.asList(this.getNode());
  }
}
