/*
 * Parser state that holds a Long just read and waits for the next symbol to decide how to reduce
 * it. Each overridden visit method works the same way: it passes getFactory().is(getNode()) to the
 * previous state's visitObject, then sends the original symbol again to the state that call
 * returns. This state accepts comparison operators, end of input, the "as" token, Or, And,
 * arithmetic operators, the "%" token, Dot and Comma. Symbols without an override here go to the
 * inherited StackState methods.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments Long and State fix what getNode and getPrev return in every method below.
 */
public class StateLong1 extends StackState<Long, State> {

  /**
   * prev is the state that was current before the Long was shifted, and every reduction here
   * returns to it. factory is the SelectRules whose is method builds the value handed back.
   */
  public StateLong1(SelectRules factory, Long node, State prev) {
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
  public State visitEnd(End symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitEnd(symbol);
  }

  @Override
  public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
    // Only the token named "as" arrives in this method; it gets the same reduction as the operator
    // symbols before it is forwarded.
    return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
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
    // The "%" token has its own method, visitToken$, apart from the "as" token in visitToken, but
    // it is reduced in the same way.
    return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    // A Comma after the Long also ends the operand, so the reduction happens before the separator
    // is passed on.
    return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol);
  }

  public List<Object> stack() {
    // Wrapping the node in an explicit Object[] makes Arrays.asList produce a List<Object> rather
    // than a List<Long>. The result is fixed-size and holds exactly one entry, the Long this state
    // carries.
    return Arrays.asList(new Object[]{getNode()});
  }
}
