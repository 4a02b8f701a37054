/*
 * Holds a Double the parser has pushed in a position that may be followed by a closing parenthesis
 * or a comma, as well as by comparisons, Is, Not, In, Tilda, Or, And, the arithmetic symbols, %
 * and Dot. On any of these tokens the number is wrapped with the factory's is method and passed to
 * the previous state through visitObject. The same token is then dispatched to the state that call
 * returns. stack() exposes the single Double held here.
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike the other Double states, this one overrides visitRPar and visitComma but neither Else nor
 * When, so those two take the inherited path.
 */
public class StateDouble27 extends StackState<Double, State> {

  /**
   * The node is the number and prev is the state below it. Every reduction goes back through prev.
   */
  public StateDouble27(SelectRules factory, Double node, State prev) {
    super(factory, node, prev);
  }

  /**
   * Example: for (4 = z), this state holds 4.0 when Equal arrives. getFactory().is(4.0) produces
   * the operand, prev.visitObject returns the state holding it, and Equal is delivered there.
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
   * The number is wrapped before the closing parenthesis reaches the state returned by
   * prev.visitObject, so that state, not this one, decides what RPar does with an object value.
   */
  @Override
  public State visitRPar(RPar s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitRPar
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
   * Comma also completes the number. Converting first means the state that handles Comma sees the
   * wrapped value rather than the raw Double.
   */
  @Override
  public State visitComma(Comma s) throws UnexpectedInputException {
    State prev = getPrev();
    return (prev.visitObject(getFactory().is(getNode()
    
    ))).visitComma
    (s);
  }

  /**
   * Returns a fixed-size list over a new array whose only entry is the Double node, the one item
   * this state pushed.
   */
  public List<Object> stack() {
    return Arrays.asList(new Object[]{
      getNode()
    });
  }
}
