/*
 * Holds a Double pushed by the parser and reduces it when a following token shows the number is
 * complete. Each visit method wraps the number with the factory's is method and hands the result
 * to the previous state through visitObject. It then sends the same token to the state that comes
 * back. The accepted tokens are the comparisons, Is, Not, In, Tilda, When, Or, And, the arithmetic
 * symbols, % and Dot. stack() reports the one Double this state carries.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Overrides the same methods as StateDouble128 except visitElse, so an Else after the number here
 * goes through the inherited handling instead of the reduction.
 */
public class StateDouble2 extends StackState<Double, State> {

  /**
   * Stores the number and the state beneath it. The visit methods rely on prev being the state
   * that accepts the object produced from the number.
   */
  public StateDouble2(SelectRules factory, Double node, State prev) {
    super(factory, node, prev);
  }

  /**
   * Example: for 3 = y, this state holds 3.0. getFactory().is(3.0) builds the operand,
   * prev.visitObject moves to the state that holds it, and Equal is then handed to that state.
   * Calling visitEqual on prev directly would skip the operand.
   */
  @Override
  public State visitEqual(Equal s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitEqual
    (s);
  }

  @Override
  public State visitExclEqual(ExclEqual s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitExclEqual
    (s);
  }

  @Override
  public State visitIs(Is s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitIs
    (s);
  }

  @Override
  public State visitNot(Not s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitNot
    (s);
  }

  @Override
  public State visitIn(In s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitIn
    (s);
  }

  /**
   * Tilda follows the same order: convert, go back through prev, then forward the token.
   */
  @Override
  public State visitTilda(Tilda s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitTilda
    (s);
  }

  @Override
  public State visitGt(Gt s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitGt
    (s);
  }

  @Override
  public State visitLt(Lt s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitLt
    (s);
  }

  @Override
  public State visitGtEqual(GtEqual s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitGtEqual
    (s);
  }

  @Override
  public State visitLtEqual(LtEqual s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitLtEqual
    (s);
  }

  /**
   * When is the only control token overridden here. It reaches the state from prev.visitObject
   * only after the number has been wrapped.
   */
  @Override
  public State visitWhen(When s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitWhen
    (s);
  }

  @Override
  public State visitOr(Or s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitOr
    (s);
  }

  @Override
  public State visitAnd(And s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitAnd
    (s);
  }

  @Override
  public State visitPlus(Plus s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitPlus
    (s);
  }

  @Override
  public State visitMinus(Minus s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitMinus
    (s);
  }

  @Override
  public State visitStar(Star s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitStar
    (s);
  }

  @Override
  public State visitSl(Sl s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitSl
    (s);
  }

  @Override
  public State visitToken$(@Named("%") Token s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitToken$
    (s);
  }

  @Override
  public State visitDot(Dot s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitDot
    (s);
  }

  /**
   * Returns a fixed-size single-entry list over a new array, matching the one item this state
   * pushed.
   */
  public List<Object> stack() {
    return Arrays.asList(new Object[]{
      getNode()
    });
  }
}
