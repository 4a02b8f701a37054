/*
 * Has the same stack shape and the same set of handlers as StateTilda1, but each symbol leads to a
 * different successor, such as StateLPar59 for an opening parenthesis and StateIdentifier39 for an
 * identifier. Which of the tilde states was entered therefore decides where parsing continues.
 * Each handler wraps the symbol in a new state linked back to this one and passes on the factory.
 * Symbols above the additive level have no override here and fall to the inherited handling.
 * stack() returns the expression under the tilde and the tilde itself.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

/**
 * The type parameters require an Expression state directly beneath the Tilda; anything further
 * down is unconstrained.
 */
public class StateTilda2 extends StackState<Tilda, StackState<Expression<?>, ? extends State>> {

    public StateTilda2(SelectRules factory, Tilda node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        // An operand already reduced to the additive level goes to StateAdditiveExpressionOfAny31;
        // this is the highest level overridden here.
        return new StateAdditiveExpressionOfAny31(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny31(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny37(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A leading minus is pushed as a token of its own and leads to StateMinus40.
        return new StateMinus40(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar59(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier39(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // The literal handlers here all target states numbered 37, chosen by the literal's Java
        // type; true and false come as tokens.
        return new StateObject37(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble37(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong37(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString37(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue37(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse37(getFactory(), symbol, this);
    }

    // Nodes on the parser stack for this state, oldest first.
    public List<Object> stack() {
        // The raw cast views the predecessor as the expression state the constructor required, and
        // its node becomes the first of the two entries.
        StackState<Expression<?>, ? extends State> expressionState = (StackState) getPrev();
        return Arrays.asList(expressionState.getNode(), getNode());
    }
}
