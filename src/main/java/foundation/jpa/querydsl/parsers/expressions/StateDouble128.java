/*
 * Holds a Double the parser has just pushed and waits for the next token. When one of the
 * overridden tokens arrives, the number is reduced in three steps: it is passed to the factory's
 * is method, the result goes to the previous state through visitObject, and the token is re-sent
 * to the state that call returns. Every visit method follows that same pattern and differs only in
 * the token it forwards. stack() exposes the single Double this state contributes. Tokens without
 * an override here use the inherited handling.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * The overridden visit methods are the tokens that may follow the number in this state: the
 * comparison operators, Is, Not, In, Tilda, Else and When, together with Or, And, the arithmetic
 * symbols, % and Dot.
 */
public class StateDouble128 extends StackState<Double, State> {

  /**
   * node is the parsed number and prev is the state that was current before it was pushed.
   * StackState keeps both, and they are read back through getNode and getPrev.
   */
  public StateDouble128(SelectRules factory, Double node, State prev) {
    super(factory, node, prev);
  }

  /**
   * The reduction runs on prev, not on this state, because this state is being popped and prev
   * decides which state follows an object. Example: for the input 2 = x, the 2 sits here as a
   * Double. The Equal token triggers getFactory().is(2.0), prev.visitObject yields the state
   * holding that value, and that state receives Equal.
   */
  @Override
  public State visitEqual(Equal s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitEqual
    (s);
  }

  /**
   * The token s is not consumed by the reduction. It is delivered unchanged after visitObject, so
   * the returned state can act on it.
   */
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
   * Else gets the same treatment. The number must be wrapped first, because Else is matched in the
   * state that prev.visitObject returns, not in this one.
   */
  @Override
  public State visitElse(Else s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitElse
    (s);
  }

  /**
   * When also ends the number. The wrapped value is in place before the state returned from prev
   * sees the When token.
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

  /**
   * Dot also triggers the reduction, so whatever Dot starts is applied to the wrapped value and
   * not to the raw Double.
   */
  @Override
  public State visitDot(Dot s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitDot
    (s);
  }

  /**
   * Returns a fixed-size list over a new one-entry array holding the Double node, because this
   * state owns exactly one stack item.
   */
  public List<Object> stack() {
    return Arrays.asList(new Object[]{
      getNode()
    });
  }
}
