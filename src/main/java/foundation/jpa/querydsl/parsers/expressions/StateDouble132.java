/*
 * Keeps a Double on the parser stack where the next token may be Then, Or, And, an arithmetic
 * symbol, % or Dot. On any of these, the number is converted by the factory's is method and handed
 * to the previous state via visitObject. The token is then re-dispatched to the state that call
 * returns. No comparison operators are overridden here, so those tokens take the inherited path.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble132 extends StackState<Double, State> {

  /**
   * prev is the state below this number, and every visit method reduces through it.
   */
  public StateDouble132(SelectRules factory, Double node, State prev) {
    super(factory, node, prev);
  }

  /**
   * Then is the token that sets this state apart. The number is converted before Then reaches the
   * state returned from prev, and that state is where Then is handled.
   */
  @Override
  public State visitThen(Then s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitThen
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
   * Returns a one-element list holding the Double, the only stack entry this state owns.
   */
  public List<Object> stack() {
    return Arrays.asList(new Object[]{
      getNode()
    });
  }
}
