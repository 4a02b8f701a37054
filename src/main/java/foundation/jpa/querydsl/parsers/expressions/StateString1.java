/*
 * Parser state holding a string literal that has just been shifted; it shifts nothing further
 * itself. On each lookahead it overrides (comparison, logical, arithmetic, dot, comma, end, and
 * the as and % tokens), it runs the same three steps. First it builds a value from the string with
 * the factory's is rule. Then it passes that value to the predecessor's visitObject. Finally it
 * sends the lookahead to whatever state that call returns. Lookaheads without an override go to
 * the inherited methods.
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

// Reduces the string literal to an object expression, then re-dispatches the lookahead symbol
@SuppressWarnings("ALL")
public class StateString1 extends StackState<String, State> {
  /**
   * prev is typed only as State because a string literal can be shifted from many states. It is
   * the state that receives the visitObject goto when the literal is reduced.
   */
  public StateString1(SelectRules factory, String node, State prev) {
    super(factory, node, prev);
  }
  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // Example: for 'x' = y this state holds x. When the Equal token arrives, is("x") is built and
    // prev.visitObject moves to the state for an object after prev. That state's visitEqual then
    // decides whether to shift = or reduce further. Any UnexpectedInputException from either call
    // propagates unchanged.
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
    // The lookahead is not consumed here; order matters, because the receiving state is only known
    // after visitObject returns.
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
  public State visitEnd(End symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // At end of input the reduction still runs first, so a lone string literal becomes an object
    // before the End marker travels further down the chain.
    return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
  }

  @Override
  public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // An as keyword after the literal also forces the reduction before the keyword is handed on.
    return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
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
    // For 'a' * b the string is first reduced to an object. The star then reaches the state after
    // that object, which can shift it as a multiplication.
    return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
    State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitToken$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // The dot is handled by the state reached through visitObject, not by this one, so it applies
    // to the reduced object rather than to the raw string.
    return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    State prev = getPrev();
    // A comma also completes the literal: the string is reduced before the comma is passed on.
    return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
  }
  /**
   * Only the string itself is reported.
   */
  @SuppressWarnings("unused")
  public List<Object> stack() {
    // Unlike the star states, prev is typed only as State, so the list holds just the string. For
    // example, "x" gives [x].
    return Arrays.asList(getNode());
  }
}
