/*
 * Parser state that holds a True node on top of the parse stack, together with the state beneath
 * it. For each lookahead symbol it overrides, it builds an expression from the node through the
 * factory's is rule. It passes that expression to the previous state's visitObject and re-sends
 * the same lookahead to the state that call returns. In effect it swaps the True entry for an
 * object entry before the symbol is looked at again, so one token can pass through several states
 * before it is consumed. Symbols not overridden here, such as Then or When, go to the inherited
 * StackState handling.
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public class StateTrue27 extends StackState<True,State> {
 /**
  * factory supplies the is rule used by every override, node is the True value kept as this
  * state's stack entry, and prev is the state that was current when that value was pushed.
  */
 public StateTrue27(SelectRules factory,True node,State prev) {
    super(factory,node, prev);
  }

  @Override
  public State visitEqual(Equal symbol) throws UnexpectedInputException {
 // prev is read first because this state drops out of the chain once its node is wrapped, and prev
 // is where parsing resumes.
 State prev = getPrev();
// The order is required: the wrapped object must reach prev so prev can move to the state that
// follows an expression, and only that new state sees the = symbol. For input "true = x", =
// arrives here, is(true) goes to prev.visitObject, and the returned state then handles =.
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
   * A closing parenthesis ends the True value the same way, so the enclosing group receives a
   * finished object rather than the bare True node.
   */
  @Override
  public State visitRPar(RPar symbol) throws UnexpectedInputException {
 State prev = getPrev();
return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
  }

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
   * Comma is accepted in this state, unlike StateTrue4 and StateTrue33, so a True value followed
   * by a comma is wrapped before the comma is passed on.
   */
  @Override
  public State visitComma(Comma symbol) throws UnexpectedInputException {
 State prev = getPrev();
return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
  }

  
  
  /**
   * Returns this state's single stack entry, the True node, as a fixed-size list; entries held by
   * prev and earlier states are not included.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }
}
