/*
 * Stands for a Tilda pushed above a state that holds an Expression, and decides which successor
 * state follows for each symbol or sub-expression that may come next. Every transition builds a
 * new state with the same factory and with this object as its predecessor, leaving this one
 * unchanged. The chain of predecessors therefore records what has been read so far. The successor
 * classes chosen here are what set this state apart from others with the same node types.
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
 * Bounding the predecessor to an Expression-holding StackState makes state.getNode() in stack() an
 * Expression at compile time.
 */
public class StateTilda5
  extends StackState<Tilda, StackState<Expression<?>, ? extends State>>
{
  public StateTilda5(
    SelectRules factory,
    Tilda value,
    StackState<Expression<?>, ? extends State> state)
  {
    // The stored factory is handed unchanged to every successor built below, so all states share
    // one SelectRules instance.
    super(factory, value, state);
  }

  @Override
  public State visitAdditiveExpressionOfAny(Expression<?> value)
  {
    // The successor keeps this as its predecessor, so a later step can reach back through it to
    // the Tilda and the expression beneath.
    return new StateAdditiveExpressionOfAny101(this.getFactory(), value, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> value)
  {
    return new StateMultiplicativeExpressionOfAny109(this.getFactory(), value, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> value)
  {
    return new StateUnaryExpressionOfAny132(this.getFactory(), value, this);
  }

  @Override
  public State visitMinus(Minus value)
  {
    return new StateMinus158(this.getFactory(), value, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> value)
  {
    return new StateAtomicExpressionOfAny132(this.getFactory(), value, this);
  }

  @Override
  public State visitLPar(LPar value)
  {
    return new StateLPar195(this.getFactory(), value, this);
  }

  @Override
  public State visitIdentifier(Identifier value)
  {
    return new StateIdentifier138(this.getFactory(), value, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token value)
  {
    return new StateToken$$132(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token value)
  {
    return new StateToken$$$132(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token value)
  {
    return new StateToken$$$$132(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token value)
  {
    return new StateToken$$$$$132(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token value)
  {
    return new StateToken$$$$$$132(this.getFactory(), value, this);
  }

  @Override
  public State visitObject(Object value)
  {
    // Overload resolution uses the static type. Only values typed as Object reach this method,
    // while values statically typed as Double, Long or String go to their own overloads below.
    return new StateObject132(this.getFactory(), value, this);
  }

  @Override
  public State visitDouble(Double value)
  {
    return new StateDouble132(this.getFactory(), value, this);
  }

  @Override
  public State visitLong(Long value)
  {
    return new StateLong132(this.getFactory(), value, this);
  }

  @Override
  public State visitString(String value)
  {
    return new StateString132(this.getFactory(), value, this);
  }

  @Override
  public State visitTrue(True value)
  {
    return new StateTrue132(this.getFactory(), value, this);
  }

  @Override
  public State visitFalse(False value)
  {
    return new StateFalse132(this.getFactory(), value, this);
  }

  /**
   * Lists the predecessor's expression first and this state's Tilda second, so index 0 is the
   * Expression and index 1 the Tilda.
   */
  public List<Object> stack()
  {
    StackState<Expression<?>, ? extends State> state = this.getPrev();
    // The list comes from Arrays.asList, so it has a fixed size of two; set writes through to the
    // backing array, and add or remove throw UnsupportedOperationException.
    return Arrays.asList(new Object[]{state.getNode(), this.getNode()});
  }
}
