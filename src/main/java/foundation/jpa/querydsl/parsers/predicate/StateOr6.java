/*
 * Parser state after an Or that follows an expression, the third variant besides StateOr4 and
 * StateOr5. Its visit methods cover the same symbols and map each to distinct successor classes.
 * Each successor gets the shared factory, the symbol just seen, and this state as predecessor, so
 * later states can reach back through the chain. stack() exposes the two symbols this state stands
 * for, the left operand and the Or.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The generic bounds tie this state to an Or node sitting on top of an Expression state; stack()
 * depends on that shape.
 */
public class StateOr6 extends StackState<Or, StackState<Expression<?>,?extends State>> {
    /**
     * Passes factory, Or node and predecessor to StackState; successors read the factory back with
     * getFactory().
     */
    public StateOr6(QueryRules factory, Or node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }


    /**
     * A complete logical-and operand after the Or goes to StateLogicalAndExpressionOfAny106.
     */
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny106(getFactory(), symbol, this);
    }

    /**
     * Handles "a or not b" by moving to StateNot67 with this state as its predecessor.
     */
    @Override
    public State visitNot(Not symbol) {
        return new StateNot67(getFactory(), symbol, this);
    }

    /**
     * Relational, additive, multiplicative, unary and atomic expressions each get their own
     * successor, one per grammar level, so an operand of any level can follow the Or.
     */
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny66(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny94(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny104(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny127(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus153(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny127(getFactory(), symbol, this);
    }

    /**
     * An opening parenthesis starts a nested operand, as in "a or (b and c)".
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar190(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$127(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$127(getFactory(), symbol, this);
    }

    /**
     * Literals map one to one onto successor classes; True and False are separate symbols, not
     * Boolean values.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject127(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble127(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong127(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString127(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue127(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse127(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prevStack = (StackState<Expression<?>, ? extends State>)this.getPrev();
        return Arrays.asList(prevStack.getNode(), getNode());
    }
}
