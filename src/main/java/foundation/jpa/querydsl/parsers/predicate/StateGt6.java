/*
 * Holds a Gt token on the parse stack directly above a state that carries an Expression. Each
 * overridden visit method answers one kind of incoming symbol by creating a new numbered state
 * around it, linked back to this one. The result is returned as the next current state. The
 * factory passed in at construction travels unchanged into every state created here. stack()
 * exposes the pair of nodes this state and its predecessor hold.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters say what the stack looks like below this point: a Gt node here, with an
 * Expression node one level down.
 */
public class StateGt6 extends StackState<Gt, StackState<Expression<?>, ? extends State>> {

    /**
     * prev is the state for the left operand. Its node is what stack() returns first.
     */
    public StateGt6(QueryRules factory, Gt node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * An additive-level expression arriving here becomes a new state stacked on this one, with the
     * Gt still beneath it.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny152(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny167(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny205(getFactory(), symbol, this);
    }

    /**
     * A minus sign is pushed as its own state on top of this one instead of being combined with
     * anything yet.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus246(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny205(getFactory(), symbol, this);
    }

    /**
     * An opening parenthesis is pushed the same way, and the new state links back to this Gt
     * state.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar295(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier214(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named(value="count") Token symbol) {
        return new StateToken$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value="sum") Token symbol) {
        return new StateToken$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value="avg") Token symbol) {
        return new StateToken$$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value="min") Token symbol) {
        return new StateToken$$$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value="max") Token symbol) {
        return new StateToken$$$$$205(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False each produce a matching state class, all
     * pointing back to this state.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject205(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble205(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong205(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString205(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue205(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse205(getFactory(), symbol, this);
    }

    /**
     * Returns the two nodes bottom first, the expression from prev and then the Gt, as a
     * fixed-size list. getPrev() is cast because the constructor only accepts a StackState
     * predecessor.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> stack1 = (StackState)getPrev();
        return Arrays.asList(new Object[]{ stack1.getNode(), this.getNode() });
    }

}
