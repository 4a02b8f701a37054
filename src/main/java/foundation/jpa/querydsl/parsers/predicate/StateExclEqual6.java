/*
 * Parser state that follows an expression and an ExclEqual symbol and expects the operand that
 * completes the comparison. A visit call never changes this state; it returns a new state holding
 * the given symbol, with this state as its predecessor. That chain of predecessors is the parse
 * stack that later reductions read back through getPrev. The transitions mirror StateExclEqual4
 * and StateExclEqual5, but each targets a different successor class.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExclEqual6 extends StackState<ExclEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * node is the ExclEqual symbol; prev is the state whose node is the expression on its left.
     */
    public StateExclEqual6(QueryRules factory, ExclEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        // The four expression-level visits receive operands already reduced, from additive down to
        // atomic, and each goes to its own successor.
        return new StateAdditiveExpressionOfAny150(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny167(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny205(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A minus here can only begin the operand, so it is pushed as a prefix before any value.
        return new StateMinus246(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny205(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar295(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier214(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named ("count") Token symbol) {
        // The count, sum, avg, min and max tokens share the Token type, so which method is called,
        // and thus which successor is built, follows from the @Named value.
        return new StateToken$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named ("sum") Token symbol) {
        return new StateToken$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named ("avg") Token symbol) {
        return new StateToken$$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named ("min") Token symbol) {
        return new StateToken$$$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named ("max") Token symbol) {
        return new StateToken$$$$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literal and boolean symbols each move to their own state, one class per type.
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

    // Symbols held on the parse stack for this state, oldest first.
    public List<Object> stack() {
        // Two entries, oldest first: the left expression from one state down, then this state's
        // ExclEqual symbol.
        final StackState<Expression<?>, ? extends State> left = getPrev();
        return Arrays.asList(left.getNode(), getNode());
    }
}
