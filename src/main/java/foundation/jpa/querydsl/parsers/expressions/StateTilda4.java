/*
 * Holds the parser position reached once a Tilda has been pushed on top of a state that holds an
 * Expression. Each visit method handles one symbol or sub-expression that may come next by
 * building the matching successor state. It hands on the shared factory and passes itself as the
 * predecessor, so the states form a linked stack that later states can walk back through. No visit
 * method changes this object, and stack() exposes the two nodes it holds.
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
 * The second type argument requires the predecessor to hold an Expression, which lets stack() read
 * its node without a cast.
 */
public class StateTilda4
  extends StackState<Tilda, StackState<Expression<?>, ? extends State>>
{
  public StateTilda4(
    SelectRules factory,
    Tilda value,
    StackState<Expression<?>, ? extends State> state)
  {
    // getFactory, getNode and getPrev below return the factory, Tilda and predecessor passed in
    // here.
    super(factory, value, state);
  }

  @Override
  public State visitAdditiveExpressionOfAny(Expression<?> value)
  {
    // Passing this as the predecessor keeps the Tilda, and the expression below it, reachable from
    // the new state.
    return new StateAdditiveExpressionOfAny84(this.getFactory(), value, this);
  }

  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> value)
  {
    return new StateMultiplicativeExpressionOfAny90(this.getFactory(), value, this);
  }

  @Override
  public State visitUnaryExpressionOfAny(Expression<?> value)
  {
    return new StateUnaryExpressionOfAny110(this.getFactory(), value, this);
  }

  @Override
  public State visitMinus(Minus value)
  {
    return new StateMinus136(this.getFactory(), value, this);
  }

  @Override
  public State visitAtomicExpressionOfAny(Expression<?> value)
  {
    return new StateAtomicExpressionOfAny110(this.getFactory(), value, this);
  }

  @Override
  public State visitLPar(LPar value)
  {
    return new StateLPar172(this.getFactory(), value, this);
  }

  @Override
  public State visitIdentifier(Identifier value)
  {
    return new StateIdentifier115(this.getFactory(), value, this);
  }

  /**
   * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
   */
  @Override
  public State visitToken$$(@Named("count") Token value)
  {
    return new StateToken$$110(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$(@Named("sum") Token value)
  {
    return new StateToken$$$110(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$$(@Named("avg") Token value)
  {
    return new StateToken$$$$110(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$$$(@Named("min") Token value)
  {
    return new StateToken$$$$$110(this.getFactory(), value, this);
  }

  @Override
  public State visitToken$$$$$$(@Named("max") Token value)
  {
    return new StateToken$$$$$$110(this.getFactory(), value, this);
  }

  @Override
  public State visitObject(Object value)
  {
    // Java chooses among visitObject, visitDouble, visitLong and visitString by the argument's
    // static type. A value typed only as Object lands here even when it is a Double at run time.
    return new StateObject110(this.getFactory(), value, this);
  }

  @Override
  public State visitDouble(Double value)
  {
    return new StateDouble110(this.getFactory(), value, this);
  }

  @Override
  public State visitLong(Long value)
  {
    return new StateLong110(this.getFactory(), value, this);
  }

  @Override
  public State visitString(String value)
  {
    return new StateString110(this.getFactory(), value, this);
  }

  @Override
  public State visitTrue(True value)
  {
    return new StateTrue110(this.getFactory(), value, this);
  }

  @Override
  public State visitFalse(False value)
  {
    return new StateFalse110(this.getFactory(), value, this);
  }

  /**
   * Returns the two nodes this state can see, oldest first: the expression, then the Tilda.
   */
  public List<Object> stack()
  {
    StackState<Expression<?>, ? extends State> state = this.getPrev();
    // Arrays.asList wraps the new array as a fixed-size list, so add or remove throw
    // UnsupportedOperationException. With expression e below Tilda t, the result is [e, t].
    return Arrays.asList(new Object[]{state.getNode(), this.getNode()});
  }
}
