/*
 * Parser state for a != that follows an expression, built the same way as StateExclEqual1 but
 * creating different numbered states. Each visit method shifts the incoming symbol: a new state is
 * created around it with this state as prev, and that new state becomes the current one.
 * Expression nonterminals reach this state when a state above reduces and passes its result to its
 * prev.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExclEqual4 extends StackState<ExclEqual, StackState<Expression<?>, ? extends State>> {
    /**
     * prev must hold an Expression, which is the left operand read by stack().
     */
    public StateExclEqual4(OrderRules factory, ExclEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * An additive expression, e.g. b + 1 in a != b + 1, comes back here after reduction and is
     * pushed as StateAdditiveExpressionOfAny83.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny83(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny90(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny110(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus136(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny110(getFactory(), symbol, this);
    }

    /**
     * An opening parenthesis starts a grouped right operand, as in a != (b), in StateLPar172.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar172(getFactory(), symbol, this);
    }

    /**
     * For a != c, the identifier c is shifted into StateIdentifier114.
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier114(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$110(getFactory(), symbol, this);
    }

    /**
     * Object and the literal types Double, Long, String, True and False each shift to a state
     * numbered 110.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject110(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble110(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong110(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString110(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue110(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse110(getFactory(), symbol, this);
    }

    /**
     * Bottom-first view of the two stacked values, e.g. [a, !=] while the right operand of a != b
     * is pending.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prevState = getPrev();
        return Arrays.asList(prevState.getNode(), getNode());
    }
}
