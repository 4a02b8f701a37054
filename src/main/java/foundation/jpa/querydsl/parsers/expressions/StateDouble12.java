/*
 * Parser state holding a Double literal where end of input or the "as" token may follow. Each
 * visit wraps the literal through the factory's is method, gives it to the predecessor through
 * visitObject, and then replays the lookahead on the returned state, so the token is handled after
 * the literal is reduced. It has no comparison-operator transitions, which StateDouble1 has, and
 * no RPar transition, which StateDouble110 has.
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

public class StateDouble12 extends StackState<Double, State> {

  public StateDouble12(SelectRules factory, Double node, State prev) {
    super(factory, node, prev);
  }

  /**
   * With 3.0 at the end of the input, is(3.0) goes to the previous state first, and that state
   * then gets End to finish.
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

  /**
   * Comma follows the same order: wrap, hand down, then replay.
   */
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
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

  public State visitToken$(@Named("%") Token symbol)
      throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitToken$(symbol);
  }

  /**
   * Dot is replayed rather than consumed, so whatever state visitObject returns handles it.
   */
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * The literal alone makes up this view.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }

}
