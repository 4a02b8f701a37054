/*
 * Handles the point right after an and token that follows a left expression, using its own set of
 * successor classes apart from the similar and state. Every overridden method pushes a new state
 * with this entry below it, and none reduces. Tokens that can start an operand are shifted, and
 * expressions returned from reductions are placed through the nonterminal visit methods. stack
 * gives back the left expression and the and token.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateAnd10 extends StackState<And, StackState<Expression<?>, ? extends State>> {
    public StateAnd10(QueryRules factory, And node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * The relational result is stacked over this entry, keeping the left operand and the and token
     * beneath it.
     */
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny112(getFactory(), symbol, this);
    }

    /**
     * An additive expression lands in StateAdditiveExpressionOfAny94. For a and b or c, that state
     * wraps b with is1 on seeing or and returns it here through visitRelationalExpressionOfAny.
     */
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

    /**
     * Minus here begins an operand, since no left term precedes it after and.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus153(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny127(getFactory(), symbol, this);
    }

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


    public List<Object> stack() {
        StackState<Expression<?>, ? extends State
                > _e1___98 = getPrev();
        // Arrays.asList yields a fixed-size list of the two stored values, left expression first.
        return Arrays.asList(_e1___98.getNode(), getNode());
    }
}
