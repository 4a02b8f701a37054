/*
 * Parser state reached after a False symbol is shifted in a context that allows comparison, Is,
 * Not, In, Tilda, arithmetic, logical, Dot, RPar and Comma lookaheads. It keeps the False as its
 * node and a link to the state below it. For each of those lookaheads it reduces: SelectRules.is
 * converts the node, the previous state takes the result through visitObject, and the state that
 * comes back gets the same lookahead. The symbol is never consumed here, only replayed after the
 * reduction. stack() reports the one value the state holds.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * The first type argument matches the False node given to the constructor, and the second matches
 * the prev link that every reduction below returns to.
 */
public class StateFalse27 extends StackState<False, State> {

  /**
   * All three arguments go to StackState unchanged. prev has to be the state that shifted the
   * False, because each override resumes parsing from it.
   */
  public StateFalse27(SelectRules factory, False node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    // The order of calls matters. For input false = x, visitObject on prev runs first, and only
    // the state it returns sees the =, so the operator meets the object built by is and never the
    // raw False.
    return getPrev().visitObject(getFactory().is(getNode())).visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
  }

  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    // Is and Not take the same reduction path as the comparison operators. This state does not
    // tell them apart; only the state reached after visitObject does.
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
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    // With RPar accepted here, a False can be the last item before a closing parenthesis. The
    // reduction happens first, and the parenthesis is then offered to the resulting state.
    return getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    // Or and And follow the same reduce-then-replay path. Which operator binds first is decided by
    // the states that receive the replayed symbol, not here.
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
    // The token named "%" arrives as a plain Token and is replayed unchanged after the reduction,
    // just like the typed symbols.
    return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    // Comma is the only override that StateFalse4 lacks. Apart from it, the two states accept the
    // same lookaheads, so it is what separates a False in this context from one there.
    return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol);
  }

  /**
   * Returns a fixed-size list holding only this state's False node. Nothing from prev is included.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }


}
