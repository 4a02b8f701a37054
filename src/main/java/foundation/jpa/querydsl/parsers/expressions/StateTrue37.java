/*
 * Parser state for a True node that accepts When, Or, And, Plus, Minus, Star, Sl, the "%" token
 * and Dot. There are no overrides for comparison symbols, RPar or Then, so those go to the
 * inherited handling. Each override wraps the node with the factory's is rule, gives it to the
 * previous state's visitObject, and forwards the symbol to the resulting state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public class StateTrue37 extends StackState<True,State> {
 public StateTrue37(SelectRules factory,True node,State prev) {
    super(factory,node, prev);
  }

  /**
   * When comes from the querydsl parsers package rather than the common symbols, yet it is
   * forwarded exactly like the others.
   */
  @Override
  public State visitWhen(When symbol) throws UnexpectedInputException {
 State prev = getPrev();
// Wrapping must come first, so the state that receives When already has the True value as an
// object on its stack.
return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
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
   * The single entry is the True node; prev keeps its own entries.
   */
  public List<Object> stack() {
    return Arrays.asList(getNode());
  }
}
