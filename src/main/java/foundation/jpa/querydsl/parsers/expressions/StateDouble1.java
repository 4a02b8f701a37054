/*
 * Parser state holding a Double literal that has just been shifted. For each lookahead it accepts,
 * it does not consume the token. It wraps the literal through the factory's is method, hands the
 * result to the predecessor state's visitObject, and replays the same token on the state this
 * returns. The literal therefore sits on the stack only until the next token is seen. Accepted
 * lookaheads are comparison operators, is, not, in, tilde, end of input, the "as" and "%" tokens,
 * or, and, the arithmetic operators, dot and comma.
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

public class StateDouble1 extends StackState<Double, State> {

  public StateDouble1(SelectRules factory, Double node, State prev) {
    super(factory, node, prev);
  }

  /**
   * Example: in 2.5 = x, Equal arrives here; prev.visitObject(is(2.5)) yields the state after that
   * operand, and that state then receives Equal. Calling visitEqual on prev directly would skip
   * the literal.
   */
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
  }

  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
  }

  public State visitIs(Is symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
  }

  /**
   * Not is replayed too; the literal is wrapped before the state below decides what Not may
   * follow.
   */
  public State visitNot(Not symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
  }

  public State visitIn(In symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
  }

  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
  }

  public State visitGt(Gt symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
  }

  public State visitLt(Lt symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
  }

  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
  }

  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
  }

  /**
   * End of input also triggers the wrap first, so input ending in a literal finishes with the
   * value already handed to the predecessor.
   */
  public State visitEnd(End symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
  }

  public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
  }

  public State visitOr(Or symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
  }

  public State visitAnd(And symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
  }

  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
  }

  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
  }

  public State visitStar(Star symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
  }

  public State visitSl(Sl symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
  }

  /**
   * The same applies to the "%" token, which is dispatched to visitToken$ on the new state.
   */
  public State visitToken$(@Named("%") Token symbol)
      throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitToken$(symbol);
  }

  /**
   * A dot right after the literal is still replayed, so the state returned from visitObject
   * decides whether it is accepted.
   */
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * Comma is replayed the same way, which lets a literal be followed by a comma.
   */
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
  }

  /**
   * Only the literal itself is on the stack view.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }

}
