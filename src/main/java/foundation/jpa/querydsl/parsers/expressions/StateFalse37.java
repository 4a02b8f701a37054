/*
 * Parser state for a False shifted where a When may follow. Comparison lookaheads are not
 * accepted; only When, Or, And, Plus, Minus, Star, Sl, "%" and Dot are. Each of these reduces the
 * False through SelectRules.is into prev.visitObject and then replays the symbol on the returned
 * state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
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

public class StateFalse37 extends StackState<False, State> {

  public StateFalse37(SelectRules factory, False node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
    // When appears only in this state's lookahead set. The False is reduced to an object first, so
    // the When is handled after a complete value, for example in false when ...
    return getPrev().visitObject(getFactory().is(getNode())).visitWhen(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    // Or, And and the arithmetic operators share this reduction. After it, the replayed symbol is
    // processed by the state prev moves to.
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
  public State visitToken$(@Named("%")  Token symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * The list always has length one and contains the shifted False node.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }


}
