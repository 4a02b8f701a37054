/*
 * Parser state entered after Else is shifted, with a stack below that reads Case, then an
 * Expression, then a UnaryOperator over expressions. It performs no reductions. Every override
 * pushes a new state that holds the incoming symbol and has this state as its predecessor.
 * Terminals such as Not, Minus, LPar, Identifier, the literals and the named tokens arrive as
 * shifts, while the expression nonterminals arrive as gotos after a reduction higher up. The
 * successor states chosen here carry the suffix 1, which keeps this context apart from StateElse2.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Else;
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
import java.util.function.UnaryOperator;

/**
 * The nested prev type records the exact three entries beneath Else, so stack() can walk down
 * without casts. Whoever constructs this state must supply a prev chain that matches that shape.
 */
public class StateElse1 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {

    public StateElse1(OrderRules factory, Else node, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // This is the goto on a complete expression. Once the branch after Else is fully reduced,
        // StateExpressionOfAny35 takes over with this state beneath it.
        return new StateExpressionOfAny35(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase1(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // Prefix operators are shifted, not reduced. For ELSE NOT x, the Not state sits on top of
        // this one while x is parsed.
        return new StateNot1(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // Each @Named token has its own visit method and its own successor state. The name on the
        // parameter is the only thing that tells these five methods apart.
        return new StateToken$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        // Literals are pushed as their raw value types; this state does no conversion.
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue1(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse1(getFactory(), symbol, this);
    }

    /**
     * Walks three prev links and returns the nodes bottom-up, so index 0 is the Case and index 3
     * is the Else. The list is fixed-size.
     */
    public List<Object> stack() {
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> s1 = getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> s2 = s1.getPrev();
        StackState<Case, ? extends State> s3 = s2.getPrev();
        return Arrays.asList(new Object[]{s3.getNode(), s2.getNode(), s1.getNode(), getNode()});
    }
}
