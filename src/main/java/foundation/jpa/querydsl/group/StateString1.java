/*
 * Parser state holding a String literal that has just been shifted; the literal is never kept as
 * the stack top. On every lookahead this state accepts, it reduces: the factory's is method turns
 * the string into an Object, the state below receives it through visitObject, and the same
 * lookahead is then replayed on whatever state that returns. This state accepts End, so the
 * literal may close the whole input. It also accepts Plus, Minus, Star, Sl, the % token, Dot and
 * Comma.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateString1 extends StackState<String, State> {
  public StateString1(GroupFactory factory, String node, State prev) {
    super(factory, node, prev);
  }

  @Override
  public State visitEnd(End symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    // The conversion and the predecessor's visitObject must run before End is replayed, because
    // the returned state, not this one, is the new stack top that has to accept End; an
    // UnexpectedInputException from either step propagates unchanged.
    return previous.visitObject(getFactory().is(this.getNode())).visitEnd(symbol);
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
    return previous.visitObject(getFactory().is(this.getNode())).visitDot(symbol);
  }

  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
    State previous = this.getPrev();
    return previous.visitObject(getFactory().is(this.getNode())).visitComma(symbol);
  }

  /**
   * Only the literal is listed, since this state covers a single stack entry.
   */
  public List<Object> stack() {
    return Arrays.asList(this.getNode());
  }
}
