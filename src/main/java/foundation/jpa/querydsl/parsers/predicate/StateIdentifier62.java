/*
 * Parser state holding a single identifier on top of an arbitrary earlier state. For the
 * closing-parenthesis, operator, "%" and Dot tokens it handles, it turns the identifier alone into
 * a value through the factory's one-argument is method. It hands that value to the previous state
 * via visitAtomicExpressionOfAny and then re-visits the token on the state returned, while an
 * opening parenthesis instead pushes StateLPar158 on top.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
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

public class StateIdentifier62 extends StackState<Identifier,State> {
  public StateIdentifier62(QueryRules factory, Identifier node, State prev) {
    super(factory, node, prev);
  }

  /**
   * For input (x), x is folded by itself before the RPar is matched, so the state under the
   * identifier receives a finished value and the state it returns then handles the closing
   * parenthesis. Only one link is walked because only one node is held.
   */
  public State visitRPar(RPar node) throws UnexpectedInputException {
    State _state0 = getPrev();
    return _state0.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitRPar(node);
  }

  public State visitOr(Or node) throws UnexpectedInputException {
    State _state0 = getPrev();
    return _state0.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(node);
  }

  public State visitAnd(And node) throws UnexpectedInputException {
    State _state0 = getPrev();
    return _state0.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(node);
  }

  public State visitPlus(Plus node) throws UnexpectedInputException {
    State _state0 = getPrev();
    return _state0.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(node);
  }

  public State visitMinus(Minus node) throws UnexpectedInputException {
    State _state0 = getPrev();
    return _state0.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(node);
  }

  public State visitStar(Star node) throws UnexpectedInputException {
    State _state0 = getPrev();
    return _state0.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(node);
  }

  public State visitSl(Sl node) throws UnexpectedInputException {
    State _state0 = getPrev();
    return _state0.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(node);
  }

  public State visitToken(@Named("%") Token node) throws UnexpectedInputException {
    State _state0 = getPrev();
    return _state0.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(node);
  }

  /**
   * A following Dot folds the identifier first, so x.y starts from a value built from x alone.
   */
  public State visitDot(Dot node) throws UnexpectedInputException {
    State _state0 = getPrev();
    return _state0.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(node);
  }

  /**
   * Shift: the identifier is kept unfolded, and this state becomes the prev of the new
   * StateLPar158.
   */
  public State visitLPar(LPar node) {
    return new StateLPar158(getFactory(), node, this);
  }

  /**
   * Only one node is held, so the list has a single element.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }
}
