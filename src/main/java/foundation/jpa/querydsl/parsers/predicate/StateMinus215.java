/*
 * Parser state for a Minus that sits directly on a StackState holding a QueryDSL Expression, so
 * stack() yields both that expression and the Minus. Each visit method maps one incoming symbol
 * kind to a new successor state. Each new state gets the common QueryRules factory and this state
 * as its predecessor, so following predecessors walks back through the parse. A multiplicative
 * expression is accepted here, and a further Minus moves on to StateMinus153 rather than looping.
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
 * The predecessor is constrained to an Expression-holding StackState, which stack() depends on
 * when it reads the left-hand node.
 */
public class StateMinus215 extends StackState<Minus, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> {
    public StateMinus215(QueryRules factory, Minus node, StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        // After the Minus, a full multiplicative expression leads to
        // StateMultiplicativeExpressionOfAny175, keeping the earlier expression and this Minus
        // reachable through the predecessor chain.
        return new StateMultiplicativeExpressionOfAny175(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateUnaryExpressionOfAny127(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // Another Minus goes to StateMinus153, a separate class, so two consecutive signs are not
        // folded into this state.
        return new StateMinus153(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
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
        // This Token and the sum, avg, min and max tokens differ only by their @Named value, and
        // each goes to its own state with suffix 127.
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
        // Object, Double, Long, String, True and False literals each have a dedicated successor
        // chosen by the argument's Java type.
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

    /**
     * Produces a two-element list, bottom to top: index 0 is the predecessor's Expression and
     * index 1 is this Minus.
     */
    public List<Object> stack() {
        // The unchecked cast agrees with the constructor's parameter type; because of erasure only
        // the StackState class is tested when it runs.
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev1 = (StackState<com.querydsl.core.types.Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(prev1.getNode(), getNode());
    }
}
