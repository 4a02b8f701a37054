/*
 * Holds a Case node in a chain of parser states linked back through prev, and is the state that a
 * nested Case reaches from every Case state here. Each visit method wraps the incoming symbol in a
 * new state whose prev is this object, and leaves this object as it is. The incoming symbol's type
 * selects the new state's class. When the symbol is another Case, the new state is again a
 * StateCase2.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Shares every transition with the other Case states except the one for a full expression.
 */
public class StateCase2 extends StackState<Case, State> {

    /**
     * Passes factory, node and prev unchanged to StackState.
     */
    public StateCase2(SelectRules factory, Case node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Leads to StateExpressionOfAny5. This target is what separates this state from StateCase16,
     * StateCase3 and StateCase59.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny5(getFactory(), symbol, this);
    }

    /**
     * Links to a fresh StateCase2, so Case nesting has no depth limit in this state. For example,
     * a Case seen in StateCase16 pushes a StateCase2, and a second Case then pushes another
     * StateCase2 whose prev is the first.
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase2(getFactory(), symbol, this);
    }

    /**
     * Each expression level from logical or to atomic, and the Not and Minus prefixes, go to
     * states with suffix 2.
     */
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot2(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus2(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar2(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$2(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False each have their own follow-up state class.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject2(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue2(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse2(getFactory(), symbol, this);
    }

    /**
     * Returns a fixed-size, one-element list containing only this state's Case node. The previous
     * state's node is left out.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
