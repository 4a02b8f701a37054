/*
 * Parser state for a True node whose accepted lookaheads are the comparison symbols, Then, Or,
 * And, the arithmetic symbols, the "%" token and Dot. It has no override for RPar or Comma. On
 * each accepted symbol it converts the node through the factory's is rule and passes the result to
 * the previous state's visitObject. It then re-sends the symbol to the state that call returns, so
 * parsing continues as if an object, not True, had been on the stack.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public class StateTrue33 extends StackState<True,State> {
 /**
  * The same factory, node and prev triple as the other True states; prev must be the state to
  * return to once the node becomes an object.
  */
 public StateTrue33(SelectRules factory,True node,State prev) {
    super(factory,node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
 State prev = getPrev();
// is(getNode()) runs on every lookahead here, so a True value is always wrapped before any
// operator is applied to it.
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

  /**
   * Then is the lookahead that sets this state apart from StateTrue27 and StateTrue4. The True
   * value is wrapped first, so the state under it receives a finished expression before Then is
   * processed.
   */
  @Override
  public State visitThen(Then symbol) throws UnexpectedInputException {
 State prev = getPrev();
return prev.visitObject(getFactory().is(getNode())).visitThen(symbol);
  }

  /**
   * Or and And are forwarded the same way, so precedence among these symbols is decided by the
   * states prev leads to, not by this one.
   */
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
return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
  }

  @Override
  public State visitSl(Sl symbol) throws UnexpectedInputException {
 State prev = getPrev();
return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
  }

  /**
   * The token annotated with the name "%" is treated like the arithmetic symbols above it.
   */
  @Override
  public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
 State prev = getPrev();
return prev.visitObject(getFactory().is(getNode())).visitToken$(symbol);
  }

  @Override
  public State visitDot(Dot symbol) throws UnexpectedInputException {
 State prev = getPrev();
return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
  }

  
  
  /**
   * The list holds only the True node this state owns; it does not walk prev.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }
}
