/*
 * Parser state after a left expression and a > symbol, keeping the expression's state as prev.
 * Each override shifts the next symbol into a fresh state chained to this one. Reduced operands go
 * to the additive, multiplicative, unary or atomic expression states, and terminals go to the
 * Minus, LPar, Identifier, named-token and literal states. The targets all carry suffixes such as
 * 109 or 171 that differ from the other Gt states, so each Gt state leads into its own set of
 * successor states.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateGt4 extends StackState<Gt, StackState<Expression<?>, ? extends State>> {

    /**
     * The arguments are stored by StackState. prev's node is the left-hand Expression that stack()
     * reports.
     */
    public StateGt4(QueryRules factory, Gt node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny84(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        // A multiplicative expression reduced after > is pushed as
        // StateMultiplicativeExpressionOfAny89, which then sits between the right operand's
        // further symbols and this Gt.
        return new StateMultiplicativeExpressionOfAny89(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus135(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis begins a grouped right operand in StateLPar171, with this state
        // as prev.
        return new StateLPar171(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier113(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject109(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble109(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        // For a > 2, a Long literal value is shifted into StateLong109, linked back so that the Gt
        // and the left expression stay below it.
        return new StateLong109(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString109(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue109(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse109(getFactory(), symbol, this);
    }

    /**
     * Lists the left expression from prev first and then the Gt token, for example [a, >].
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> stack1 = getPrev();
        return Arrays.asList(new Object[]{stack1.getNode(), getNode()});
    }

}
