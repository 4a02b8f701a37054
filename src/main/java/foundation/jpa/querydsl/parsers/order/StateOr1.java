/*
 * Parser state reached after an Or has been shifted on top of a left-hand expression; it waits for
 * the right-hand operand. Symbols that can start an operand are shifted by building a new state
 * with this one as prev. These are Not, Minus, LPar, Identifier, the count, sum, avg, min and max
 * keyword tokens, and literal values. Nonterminals handed back by later reductions, from
 * LogicalAndExpression down to AtomicExpression, are the goto moves and also push a new state. No
 * method here reduces anything, so the left expression and the Or stay reachable through the prev
 * chain.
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
 * The prev type parameter requires the state below to carry an Expression node, which is the left
 * operand of the Or.
 */
public class StateOr1 extends StackState<Or, StackState<Expression<?>, ? extends State>> {

  public StateOr1(
      OrderRules factory,
      Or node,
      StackState<Expression<?>, ? extends State> prev
  ) {
    super(factory, node, prev);
  }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        // A complete LogicalAndExpression is the right operand; StateLogicalAndExpressionOfAny7 is
        // the state that holds it above this Or.
        return new StateLogicalAndExpressionOfAny7(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot1(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // Minus here can only start the operand, since nothing has been shifted after the Or yet.
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named(value = "count") Token symbol) {
        return new StateToken$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Raw values arrive through visitObject, while Double, Long, String, True and False have
        // their own typed visitors; each kind gets its own successor state.
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue1(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The cast restores the declared type of prev so that getNode() yields the left
        // Expression.
        final StackState<Expression<?>, ? extends State> prev = (StackState<Expression<?>, ? extends State>) getPrev();
        // Example: for left operand e and Or token o, stack() returns [e, o], bottom first,
        // covering the two stack entries this state spans.
        return Arrays.asList(prev.getNode(), getNode());
    }

}
