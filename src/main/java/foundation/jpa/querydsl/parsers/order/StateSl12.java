/*
 * Parser stack state for an Sl symbol sitting on an expression, which grows the stack with
 * whatever starts the operand after it. Terminal symbols are shifted into new states that point
 * back here as prev. Unary and atomic expressions arrive as gotos once reductions above finish.
 * This class has the same handlers and stack shape as the other Sl states shown; only the
 * successor classes it instantiates differ, so operands here continue through their own states.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateSl12 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {
    public StateSl12(OrderRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // Goto taken when a unary expression built after the Sl reduces down to this state; the
        // new state sits on top with Sl and the earlier expression below.
        return new StateUnaryExpressionOfAny168(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // Minus is shifted so that a negated operand like -x is parsed in a fresh state above this
        // one.
        return new StateMinus71(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        // Goto for an atomic expression returned to this state by a reduction.
        return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar92(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier63(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // Each aggregate keyword (the tokens named count, sum, avg, min, max) leads to its own
        // state rather than a shared one.
        return new StateToken$$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Object, Double, Long, String, True and False values are pushed unchanged as the node of
        // the state created for them.
        return new StateObject61(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble61(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong61(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString61(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue61(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse61(getFactory(), symbol, this);
    }

    /**
     * Expression then Sl, bottom first.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev = getPrev();
        // Builds a new fixed-size list each time from the two nodes; it is not backed by the stack
        // links.
        return Arrays.asList(prev.getNode(), getNode());
    }
}
