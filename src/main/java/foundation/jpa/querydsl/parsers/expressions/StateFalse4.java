/*
 * Parser state for a False shifted in a context that allows comparison, Is, Not, In, Tilda, RPar,
 * logical, arithmetic, "%" and Dot lookaheads, but not Comma or Then. Every accepted symbol causes
 * the same reduction: SelectRules.is wraps the False node, prev.visitObject takes the result, and
 * the original symbol is re-dispatched to the state returned.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The node is a False and prev is a State, matching the constructor's parameters.
 */
public class StateFalse4 extends StackState<False, State> {

  /**
   * Storing prev lets each reduction return to the state that shifted the False. Without it there
   * would be nowhere to deliver the object built by is.
   */
  public StateFalse4(SelectRules factory, False node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // Tracing false != z would look like this: on ExclEqual, is(False) becomes an object,
    // prev.visitObject moves to a new state, and that state then receives the != via
    // visitExclEqual.
    return getPrev().visitObject(getFactory().is(getNode())).visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
  }

  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    // Is and Not are replayed after the reduction, so any multi-token form starting with them is
    // assembled by later states.
    return getPrev().visitObject(getFactory().is(getNode())).visitIs(symbol);
  }

  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitNot(symbol);
  }

  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    // In and Tilda reduce the same way as the comparison operators. This state attaches no special
    // handling to either.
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
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // RPar closes whatever group encloses the False, and only after the reduction. The parenthesis
    // is never consumed by this state.
    return getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    // And and Or do not combine anything here. They only force the False into an object before the
    // states below see them.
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
    // Sl is forwarded unchanged to the state returned by visitObject.
    return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken$(@Named("%")  Token symbol) throws UnexpectedInputException {
    // The token named "%" gets the same treatment as the typed operator symbols.
    return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    // Dot also reduces first, so any dotted access after a False begins from the object built by
    // is.
    return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  /**
   * Exposes the shifted False as a one-element fixed-size list.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }


}
