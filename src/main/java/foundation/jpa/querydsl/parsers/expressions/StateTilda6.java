/*
 * Models the step where a Tilda sits directly above an Expression-holding state. Each visit method
 * answers one possible next input by constructing a successor state that shares the factory and
 * links back to this object. No visit method modifies this state, so the same predecessor chain
 * can be followed from whichever successor is created. Apart from the successor classes it picks,
 * its structure matches the other Tilda states that take the same node types.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the node as a Tilda and require the predecessor to hold an Expression, so
 * stack() needs no casts.
 */
public class StateTilda6
  extends StackState<Tilda, StackState<Expression<?>, ? extends State>>
{
  public StateTilda6(
    SelectRules factory,
    Tilda value,
    StackState<Expression<?>, ? extends State> state)
  {
    // What is passed here is read back later through getFactory, getNode and getPrev.
    super(factory, value, state);
  }

  @Override
  public State visitAdditiveExpressionOfAny(Expression<?> value)
  {
    // The new state gets this as its predecessor, keeping both the Tilda and the expression below
    // it on the chain.
    return new StateAdditiveExpressionOfAny152(this.getFactory(), value, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> value)
  {
    return new StateMultiplicativeExpressionOfAny168(this.getFactory(), value, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> value)
  {
    return new StateUnaryExpressionOfAny206(this.getFactory(), value, this);
  }

  @Override
  public State visitMinus(Minus value)
  {
    return new StateMinus247(this.getFactory(), value, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> value)
  {
    return new StateAtomicExpressionOfAny206(this.getFactory(), value, this);
  }

  @Override
  public State visitLPar(LPar value)
  {
    return new StateLPar296(this.getFactory(), value, this);
  }

  @Override
  public State visitIdentifier(Identifier value)
  {
    return new StateIdentifier216(this.getFactory(), value, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token value)
  {
    return new StateToken$$206(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token value)
  {
    return new StateToken$$$206(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token value)
  {
    return new StateToken$$$$206(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token value)
  {
    return new StateToken$$$$$206(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token value)
  {
    return new StateToken$$$$$$206(this.getFactory(), value, this);
  }

  @Override
  public State visitObject(Object value)
  {
    // Because Java selects overloads by static type, only arguments declared as Object arrive
    // here. Double, Long and String values each have a dedicated overload.
    return new StateObject206(this.getFactory(), value, this);
  }

  @Override
  public State visitDouble(Double value)
  {
    return new StateDouble206(this.getFactory(), value, this);
  }

  @Override
  public State visitLong(Long value)
  {
    return new StateLong206(this.getFactory(), value, this);
  }

  @Override
  public State visitString(String value)
  {
    return new StateString206(this.getFactory(), value, this);
  }

  @Override
  public State visitTrue(True value)
  {
    return new StateTrue206(this.getFactory(), value, this);
  }

  @Override
  public State visitFalse(False value)
  {
    return new StateFalse206(this.getFactory(), value, this);
  }

  public List<Object> stack()
  {
    // getPrev is typed as an Expression-holding StackState, so its node is the expression that
    // precedes the Tilda.
    StackState<Expression<?>, ? extends State> state = this.getPrev();
    // The result is a fixed-size Arrays.asList view: for expression e and Tilda t it is [e, t],
    // and add or remove throw UnsupportedOperationException.
    return Arrays.asList(new Object[]{state.getNode(), this.getNode()});
  }
}
