/*
 * Parser state for the right-hand operand after an Or that follows an expression. It has the same
 * set of visit methods as StateOr1; it differs only in which numbered successor states it builds.
 * Each method constructs the successor for its symbol with this state as prev. Terminals that can
 * open an operand are shifted this way, and nonterminals from LogicalAndExpression down to
 * AtomicExpression are taken as gotos. Nothing is reduced here; the Or and its left operand remain
 * below every state pushed from it.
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
 * The state below must hold an Expression node, the left operand of the Or; stack() reads it from
 * there.
 */
public class StateOr2 extends StackState<Or, StackState<Expression<?>, ? extends State>> {

  public StateOr2(
      OrderRules factory,
      Or node,
      StackState<Expression<?>, ? extends State> prev
  ) {
    super(factory, node, prev);
  }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        // The finished right operand moves to StateLogicalAndExpressionOfAny18, which sits
        // directly above this Or.
        return new StateLogicalAndExpressionOfAny18(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // A leading Not starts a negated operand and is shifted into StateNot2.
        return new StateNot2(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus2(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis starts a nested operand; StateLPar2 takes over until that group
        // is closed.
        return new StateLPar2(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named(value = "count") Token symbol) {
        // The count, sum, avg, min and max keywords arrive as plain Tokens told apart by their
        // @Named values, and each gets its own successor state.
        return new StateToken$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Every successor built from this state is a distinct class, so the same symbol can lead
        // to different follow-up behaviour than it does after StateOr1.
        return new StateObject2(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue2(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse2(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Reading the left operand requires prev to be the expression state that shifted this Or,
        // which the constructor's parameter type guarantees.
        final StackState<Expression<?>, ? extends State> prev = (StackState<Expression<?>, ? extends State>) getPrev();
        // The result lists the left Expression first and the Or second, matching their order on
        // the parse stack.
        return Arrays.asList(prev.getNode(), getNode());
    }

}
