/*
 * Parser state reached after a left operand Expression and then a Plus, where the right operand of
 * a sum is expected next. Each visit method shifts its symbol by wrapping it in a new successor
 * state whose prev is this object. The operands it accepts include reduced multiplicative, unary
 * and atomic expressions, a leading minus, an opening parenthesis, identifiers, the
 * count/sum/avg/min/max tokens and literal values. stack() exposes the nodes held by this state
 * and its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the Plus node, and the type arguments require its prev to be the state holding the left
 * operand expression.
 */
public class StatePlus4 extends StackState<Plus, StackState<Expression<?>, ? extends State>> {

    public StatePlus4(QueryRules factory, Plus node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        // Operands that are already built arrive through these visit methods when a deeper state
        // reduces and hands its value back, as StateRPar1 does with visitAtomicExpressionOfAny.
        // They can come this way as well as fresh tokens from input.
        return new StateMultiplicativeExpressionOfAny73(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A Minus directly after the Plus is shifted as the start of the right operand, as in a +
        // -b.
        return new StateMinus13(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar25(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier11(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The @Named value tells which keyword each $-suffixed Token overload receives: count
        // comes here, and sum, avg, min and max go to the next four methods.
        return new StateToken$11(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$11(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$11(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$11(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$11(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literal operands (Object, Double, Long, String, True, False) each shift into a successor
        // state of their own, keeping their Java type.
        return new StateObject11(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble11(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong11(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString11(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue11(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse11(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        // Returns the symbols bottom to top, left operand first and then the Plus. Arrays.asList
        // gives a fixed-size list backed by the new array.
        StackState<Expression<?>, ? extends State> exprState = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(new Object[]{exprState.getNode(), getNode()});
    }

}
