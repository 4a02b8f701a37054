/*
 * Parser state for the right-hand side of an Or whose left operand is already on the stack. Each
 * visit method shifts a terminal or takes a goto on a nonterminal by creating the matching
 * successor with this state as prev. Its successors include StateObject4, which later reduces a
 * raw value by calling back into this state's visitAtomicExpressionOfAny. That call returns
 * StateAtomicExpressionOfAny4, and the pending lookahead is then re-sent to it. This state never
 * reduces; it only chooses successors.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Prev must carry an Expression node, the left operand of the Or, for stack() to read.
 */
public class StateOr3 extends StackState<Or, StackState<Expression<?>, ? extends State>> {

  public StateOr3(
      OrderRules factory,
      Or node,
      StackState<Expression<?>, ? extends State> prev
  ) {
    super(factory, node, prev);
  }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        // The right operand, once reduced to a LogicalAndExpression, is held by
        // StateLogicalAndExpressionOfAny28 above this Or.
        return new StateLogicalAndExpressionOfAny28(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        // StateObject4 and other operand states return here after wrapping their value, and this
        // method moves them to StateAtomicExpressionOfAny4.
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named(value = "count") Token symbol) {
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Example: for input shaped like e or v followed by And, v is shifted into StateObject4.
        // That state then calls visitAtomicExpressionOfAny(is(v)) on this object and passes the
        // And to StateAtomicExpressionOfAny4.
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        // Typed literals such as Double take their own states instead of going through
        // visitObject.
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The cast gives prev its declared Expression-carrying type so that its node can be read
        // as the left operand.
        final StackState<Expression<?>, ? extends State> prev = (StackState<Expression<?>, ? extends State>) getPrev();
        // Returns [left expression, Or], bottom first; no entries below the left operand are
        // included.
        return Arrays.asList(prev.getNode(), getNode());
    }

}
