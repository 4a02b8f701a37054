/*
 * Holds a Double in a state where the next token may be Else, When, Or, And, an arithmetic symbol,
 * % or Dot. Any of these completes the number: it is wrapped with the factory's is method, passed
 * to the previous state's visitObject, and the token is re-sent to the state returned. Comparison
 * tokens are not overridden, so they use the inherited handling.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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

public class StateDouble206 extends StackState<Double, State> {

  public StateDouble206(SelectRules factory, Double node, State prev) {
    super(factory, node, prev);
  }

  /**
   * Else is forwarded only after the reduction. The state reached through prev.visitObject, not
   * this one, decides how Else continues.
   */
  @Override
  public State visitElse(Else s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitElse
    (s);
  }

  /**
   * When is handled the same way, so the wrapped number is already on the stack when When is
   * processed.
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
   * Returns a one-element list with the Double, the single stack item of this state.
   */
  public List<Object> stack() {
    return Arrays.asList(new Object[]{
      getNode()
    });
  }
}
