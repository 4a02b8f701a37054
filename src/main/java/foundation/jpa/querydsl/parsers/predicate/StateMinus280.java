/*
 * Parser state reached when a Minus arrives after a state that holds an expression. It keeps the
 * Minus as its node and that expression state as prev, which forms one link of a stack. Each visit
 * method handles one symbol that may come next. It builds the matching successor state with the
 * same QueryRules factory and with this object as prev, so later states can walk back through
 * getPrev(). stack() exposes the node values held by this state and the one below it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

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

@SuppressWarnings("unused")
public class StateMinus280 extends StackState<Minus,StackState<Expression<?>,? extends State>> {
    public StateMinus280(QueryRules factory, Minus node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node,prev);
    }

    /**
     * Only Minus states with an expression below offer this visit, which moves to
     * StateMultiplicativeExpressionOfAny200; the Minus states whose prev is a plain State have no
     * such method.
     */
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny200(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny205(getFactory(), symbol, this);
    }

    public State visitMinus(Minus symbol) {
        return new StateMinus246(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny205(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar295(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier214(getFactory(), symbol, this);
    }

    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$205(getFactory(), symbol, this);
    }

    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$205(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$205(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$205(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$205(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject205(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble205(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong205(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString205(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue205(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse205(getFactory(), symbol, this);
    }

    /**
     * Returns the previous expression node and then this Minus, bottom first.
     */
    public List<Object> stack() {
        // Typed as an expression state, so its getNode() yields the Expression that was pushed
        // just before this Minus.
        var control = getPrev();
        return Arrays.asList(new Object[] { control.getNode(), getNode() });
    }
}
