/*
 * Reduces a shifted String literal in a context where End has no override but RPar does, so the
 * literal can close a parenthesised group or be followed by arithmetic operators, %, Dot or Comma.
 * For each accepted token the same two steps run. First getFactory().is converts the string and
 * the predecessor receives it through visitObject. Then the token is re-dispatched to the state
 * that call returns.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString12 extends StackState<String, State> {
  public StateString12(GroupFactory factory, String node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    // Example: with a String on the stack and RPar arriving, the string is converted, pushed as an
    // Object onto the state below, and that new top then decides whether the closing parenthesis
    // fits; this state never consumes the token itself.
    return previous.visitObject(getFactory().is(this.getNode())).visitRPar(symbol);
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

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitComma(symbol);
  }

  /**
   * Lists only the literal: this state covers one stack entry, unlike the operator states that
   * also report their predecessor's Expression.
   */
  public List<Object> stack() {
    return Arrays.asList(this.getNode());
  }
}
