/*
 * Parser state for a Long that can be followed by end of input, the "as" token, Or, And, Comma,
 * arithmetic operators, the "%" token and Dot, but not by a comparison operator. Every override
 * takes the same two steps. It reduces the Long by passing getFactory().is(getNode()) to the
 * previous state's visitObject, then forwards the same symbol to the resulting state. An
 * UnexpectedInputException from either step propagates unchanged.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLong12 extends StackState<Long, State> {

  public StateLong12(SelectRules factory, Long node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    // For input ending in 7, End arrives here. 7 becomes getFactory().is(7) and is given to
    // getPrev().visitObject, and End is then delivered to the state that results.
    return getPrev().visitObject(getFactory().is(getNode())).visitEnd(symbol);
  }

  @Override
  public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    // Comparison symbols have no override in this class, so they take the inherited StackState
    // path instead of this reduction.
    return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol);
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
    // Uses the explicit Object[] so the list type is List<Object>. The list holds only this
    // state's Long.
    return Arrays.asList(new Object[]{getNode()});
  }
}
