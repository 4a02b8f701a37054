/*
 * Holds the parser position right after a less-than-or-equal token that follows an expression,
 * choosing a successor state for each symbol that may form the right-hand operand. It accepts the
 * same symbols as the other LtEqual state in this package but moves to a different set of
 * successor states. This lets the same text reached from another context be tracked separately.
 * Each shift builds a new state with this object as prev and passes the shared SelectRules factory
 * along.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateLtEqual6 extends StackState<LtEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * prev must be a state holding an Expression node; stack() depends on that when it casts
     * getPrev().
     */
    public StateLtEqual6(SelectRules factory, LtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * A finished additive operand here means the right side is complete up to the additive level,
     * as in a <= b + c.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny156(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny168(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny206(getFactory(), symbol, this);
    }

    /**
     * A minus at this point, before any operand exists, begins a negative operand such as a <= -b.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus247(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
    }

    /**
     * An opening parenthesis starts a nested operand, and this state stays directly below the new
     * StateLPar296 on the stack.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar296(getFactory(), symbol, this);
    }

    /**
     * A bare identifier, such as a path name, becomes the start of the operand through
     * StateIdentifier216.
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier216(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$206(getFactory(), symbol, this);
    }

    /**
     * Each literal kind gets its own state, so a Long 5 and a Double 5.0 are tracked apart from
     * the start.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject206(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble206(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong206(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString206(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue206(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse206(getFactory(), symbol, this);
    }

    /**
     * Returns two entries in stack order: the left Expression held by prev, then the LtEqual token
     * held here. For a <= b these are the expression for a and the token.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(previous.getNode(), getNode());
    }
}
