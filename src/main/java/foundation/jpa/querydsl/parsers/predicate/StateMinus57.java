/*
 * Parser state reached when a Minus follows a state that carries an expression; it holds the Minus
 * as node and that expression state as prev. For each symbol that may come next, a visit method
 * builds the successor with the same QueryRules factory and this object as prev. The result is a
 * linked stack that later states can unwind through getPrev(). A further Minus goes to
 * StateMinus13 instead of back to this class. stack() reports the node of this state and the node
 * of the state below it.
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
public class StateMinus57 extends StackState<Minus,StackState<Expression<?>,? extends State>> {
    public StateMinus57(QueryRules factory, Minus node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node,prev);
    }

    /**
     * Present only because an expression lies below this Minus; it leads to
     * StateMultiplicativeExpressionOfAny74.
     */
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny74(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny11(getFactory(), symbol, this);
    }

    /**
     * Another Minus is handed to StateMinus13, a separate state, with this object as its prev.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus13(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny11(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar25(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier11(getFactory(), symbol, this);
    }

    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$11(getFactory(), symbol, this);
    }

    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$11(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$11(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$11(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$11(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject11(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble11(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong11(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString11(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue11(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse11(getFactory(), symbol, this);
    }

    /**
     * Element 0 is the expression below the Minus and element 1 is the Minus itself.
     */
    public List<Object> stack() {
        // With the expression already typed by the class signature, getNode() on prev yields it
        // directly for index 0.
        var control = getPrev();
        return Arrays.asList(new Object[] { control.getNode(), getNode() });
    }
}
