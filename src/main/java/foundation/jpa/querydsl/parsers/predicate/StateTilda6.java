/*
 * Parser state reached once an expression and then a tilda symbol are on the stack. Each visit
 * method shifts the next symbol by building a new state whose previous state is this one, so the
 * chain of states forms the parse stack. The visits cover what may begin the right-hand operand: a
 * minus sign, an opening parenthesis, identifiers, literal values, true and false, and the count,
 * sum, avg, min and max tokens. The stack method reads back the nodes held by this state and the
 * one below it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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

public class StateTilda6 extends StackState<Tilda, StackState<Expression<?>, ? extends State>> {

  /**
   * The type of prev requires the state below to hold an expression, which stack relies on.
   */
  public StateTilda6(QueryRules factory, Tilda node, StackState<Expression<?>, ? extends State> prev) {
    super(factory, node, prev);
  }


  @Override
  public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
    // Passing this as the previous state lets later reductions walk back to the tilda and the
    // expression before it.
    return new StateAdditiveExpressionOfAny151(getFactory(), symbol, this);
  }


  @Override
  public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
    return new StateMultiplicativeExpressionOfAny167(getFactory(), symbol, this);
  }


  @Override
  public State visitUnaryExpressionOfAny(Expression<?> symbol) {
    return new StateUnaryExpressionOfAny205(getFactory(), symbol, this);
  }


  @Override
  public State visitMinus(Minus symbol) {
    return new StateMinus246(getFactory(), symbol, this);
  }


  @Override
  public State visitAtomicExpressionOfAny(Expression<?> symbol) {
    return new StateAtomicExpressionOfAny205(getFactory(), symbol, this);
  }


  @Override
  public State visitLPar(LPar symbol) {
    return new StateLPar295(getFactory(), symbol, this);
  }


  @Override
  public State visitIdentifier(Identifier symbol) {
    return new StateIdentifier214(getFactory(), symbol, this);
  }


  @Override
  public State visitToken$(@Named("count") Token symbol) {
    return new StateToken$205(getFactory(), symbol, this);
  }


  @Override
  public State visitToken$$(@Named("sum") Token symbol) {
    return new StateToken$$205(getFactory(), symbol, this);
  }


  @Override
  public State visitToken$$$(@Named("avg") Token symbol) {
    return new StateToken$$$205(getFactory(), symbol, this);
  }


  @Override
  public State visitToken$$$$(@Named("min") Token symbol) {
    return new StateToken$$$$205(getFactory(), symbol, this);
  }


  @Override
  public State visitToken$$$$$(@Named("max") Token symbol) {
    return new StateToken$$$$$205(getFactory(), symbol, this);
  }


  @Override
  public State visitObject(Object symbol) {
    return new StateObject205(getFactory(), symbol, this);
  }


  @Override
  public State visitDouble(Double symbol) {
    return new StateDouble205(getFactory(), symbol, this);
  }


  @Override
  public State visitLong(Long symbol) {
    return new StateLong205(getFactory(), symbol, this);
  }


  @Override
  public State visitString(String symbol) {
    return new StateString205(getFactory(), symbol, this);
  }


  @Override
  public State visitTrue(True symbol) {
    return new StateTrue205(getFactory(), symbol, this);
  }


  @Override
  public State visitFalse(False symbol) {
    return new StateFalse205(getFactory(), symbol, this);
  }


  public List<Object> stack() {
    // The constructor only accepts a predecessor of this type, so the cast matches what was passed
    // in.
    var stack0 = (StackState<Expression<?>, ? extends State>) getPrev();

    // The order is bottom to top, so for input a ~ the list is the expression a followed by the
    // tilda.
    return Arrays.asList(
        stack0.getNode(),
        getNode()
    );
  }

}
