/*
 * Reduces a String literal that may be the left side of a comparison or predicate. Besides the
 * arithmetic, %, Dot, RPar, Or and And lookaheads, it also accepts Equal, ExclEqual, Is, Not, In,
 * Tilda, Gt, Lt, GtEqual and LtEqual. Every override performs the same reduction: getFactory().is
 * wraps the literal, visitObject pushes it onto the predecessor, and the original token is
 * re-dispatched to the returned state. Comma and End are not overridden, so they reach the
 * inherited State handling.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString3 extends StackState<String, State> {
  public StateString3(GroupFactory factory, String node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    // The lookahead is not consumed here; for a literal followed by Equal, the converted value
    // becomes the Object on the lower state, and that state's successor decides how Equal is
    // shifted.
    return previous.visitObject(getFactory().is(this.getNode())).visitEqual(symbol);
  }

  @Override
  public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitExclEqual(symbol);
  }

  @Override
  public State visitIs(Is symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    // Is and Not are treated exactly like the binary comparisons at this point; telling forms such
    // as a negated or IS test apart is left to the states reached after the reduction.
    return previous.visitObject(getFactory().is(this.getNode())).visitIs(symbol);
  }

  @Override
  public State visitNot(Not symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitNot(symbol);
  }

  @Override
  public State visitIn(In symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    // In also reduces first, so the literal is already an Object when whatever follows In is
    // parsed.
    return previous.visitObject(getFactory().is(this.getNode())).visitIn(symbol);
  }

  @Override
  public State visitTilda(Tilda symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    // Tilda follows the same reduce-then-forward path; the factory conversion is identical for
    // every lookahead, so the literal's Object form never depends on which operator comes next.
    return previous.visitObject(getFactory().is(this.getNode())).visitTilda(symbol);
  }

  @Override
  public State visitGt(Gt symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitGt(symbol);
  }

  @Override
  public State visitLt(Lt symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitLt(symbol);
  }

  @Override
  public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitGtEqual(symbol);
  }

  @Override
  public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitLtEqual(symbol);
  }

  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    // RPar ends an enclosing group; the literal is reduced first, so the group closes over an
    // Object rather than a raw String.
    return previous.visitObject(getFactory().is(this.getNode())).visitRPar(symbol);
  }

  @Override
  public State visitOr(Or symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitOr(symbol);
  }

  @Override
  public State visitAnd(And symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitAnd(symbol);
  }

  @Override
  public State visitPlus(Plus symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitPlus(symbol);
  }

  @Override
  public State visitMinus(Minus symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitMinus(symbol);
  }

  @Override
  public State visitStar(Star symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitSl(symbol);
  }

  @Override
  public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitToken(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    // Dot is forwarded too; a new lookahead for this state needs another override of this same
    // two-step shape, otherwise that token is left to the inherited handling.
    return previous.visitObject(getFactory().is(this.getNode())).visitDot(symbol);
  }

  /**
   * Returns only the literal; the predecessor's symbols are not part of this state's entry.
   */
  public List<Object> stack() {
    return Arrays.asList(this.getNode());
  }
}
