/*
 * Parser state holding a Double literal in a context where a right parenthesis may follow. For
 * each of its lookaheads it wraps the literal with the factory's is method, passes the result to
 * the predecessor's visitObject, and re-sends the same token to the resulting state. Unlike
 * StateDouble1, it takes RPar but not end of input, comparison operators or "as".
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

public class StateDouble110 extends StackState<Double, State> {

  public StateDouble110(SelectRules factory, Double node, State prev) {
    super(factory, node, prev);
  }

  /**
   * For (1.5), RPar arrives here; 1.5 is wrapped and given to the state before it, and that state
   * then receives RPar to close the group.
   */
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
  }

  public State visitOr(Or symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
  }

  public State visitAnd(And symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
  }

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
   * Dot is replayed as well, leaving acceptance to the returned state.
   */
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    final State prev = getPrev();
    return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * Only the literal is listed; the predecessor is not part of this view.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }

}
