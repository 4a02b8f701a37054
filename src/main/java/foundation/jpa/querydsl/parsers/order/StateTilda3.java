/*
 * Parser state reached when a Tilda token follows an expression, with the left operand and the
 * Tilda on top of the stack. Each visit method shifts one incoming symbol into a new state whose
 * predecessor is this one, extending the linked stack. The accepted symbols match StateTilda1 and
 * StateTilda2 (additive rank or tighter plus the tokens that begin such operands), so the right
 * operand cannot start with NOT or CASE here. The successor classes are this state's own, so
 * parsing resumes in the right context after the operand is reduced.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * Declared type: a Tilda node over a state that holds an expression, with any state below that.
 */
public class StateTilda3 extends StackState<Tilda, StackState<Expression<?>, ? extends State>> {
    /**
     * node is the Tilda token; prev is the state of the left-hand expression, read back by
     * stack().
     */
    public StateTilda3(OrderRules factory, Tilda node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        // The additive expression is the broadest operand shifted after this Tilda; narrower forms
        // follow in the next methods.
        return new StateAdditiveExpressionOfAny49(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny51(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny61(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A leading minus begins a unary negated operand.
        return new StateMinus71(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis starts a grouped subexpression, the only route here to an operand
        // that needs a wider expression.
        return new StateLPar92(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier63(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // This and the next four methods shift the tokens @Named count, sum, avg, min and max,
        // each into its own state.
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
        // Literal values (Object, Double, Long, String, True, False) are shifted directly. Symbols
        // with no method here go to the inherited visit methods.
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

    // Nodes on the parser stack for this state, oldest first.
    public List<Object> stack() {
        // getPrev() is cast to the prev type from the class declaration so the left operand's node
        // can be read.
        StackState<Expression<?>, ? extends State> prev0 = (StackState<Expression<?>, ? extends State>) getPrev();
        // Example: after "code ~" the list is [expression for code, Tilda node].
        return Arrays.asList(
            prev0.getNode(),
            getNode()
        );
    }
}
