/*
 * Parser state for a Minus that follows an expression. Its predecessor must be a StackState
 * holding a QueryDSL Expression, and stack() reports that expression together with the Minus. Each
 * visit method turns the next incoming symbol into a successor state, handing over the shared
 * QueryRules factory and this state as predecessor, so the linked states act as the parse stack.
 * Unlike the Minus states with an arbitrary predecessor, this one also accepts a multiplicative
 * expression, and a further Minus goes to a different class instead of looping back.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The second type argument ties the predecessor to an Expression-holding StackState; that is what
 * lets stack() read the operand on the left of the Minus.
 */
public class StateMinus203 extends StackState<Minus, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> {
    public StateMinus203(QueryRules factory, Minus node, StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        // A complete multiplicative expression after the Minus goes to
        // StateMultiplicativeExpressionOfAny155, with the earlier expression and this Minus still
        // below it in the chain.
        return new StateMultiplicativeExpressionOfAny155(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateUnaryExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A second Minus directly after this one does not return here but moves to StateMinus135,
        // so it is handled as a separate state.
        return new StateMinus135(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateAtomicExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar171(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier113(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The @Named value distinguishes this Token from the sum, avg, min and max tokens; all
        // five lead to distinct states ending in 109.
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
        // Literal values are routed by Java type: Object, Double, Long, String, True and False
        // each get their own successor.
        return new StateObject109(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble109(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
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
     * Returns two symbols, bottom first: the predecessor's Expression at index 0 and this Minus at
     * index 1. For an expression E followed by Minus, the result is [E, Minus].
     */
    public List<Object> stack() {
        // The cast matches the predecessor type the constructor demands; generics are erased, so
        // at run time only the StackState class is checked, not the Expression argument.
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev1 = (StackState<com.querydsl.core.types.Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(prev1.getNode(), getNode());
    }
}
