/*
 * Parser state for an opening parenthesis that sits directly on a state holding a Token,
 * guaranteed by the type of prev. Every visit method builds a successor holding the shared
 * OrderRules factory, the incoming symbol and this state, then returns it as the new top of the
 * stack. The successor for a complete ExpressionOfAny, StateExpressionOfAny20, belongs to this
 * state alone. All other symbols lead to the same states as in StateLPar18, StateLPar172 and
 * StateLPar191. stack() reports the token below together with this parenthesis.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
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
 * LPar
 */
public class StateLPar19 extends StackState<LPar, StackState<Token, ? extends State>> {

    /** Создает экземпляр состояния */
    public StateLPar19(OrderRules factory, LPar node, StackState<Token, ? extends State> prev) {
        // The type of prev requires the state below to hold a Token, which is what lets stack()
        // read it without inspecting the node.
        super(factory, node, prev);
    }

    /**
     * Анализ ExpressionOfAny
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // This target is the only thing that distinguishes this class from StateLPar18, which
        // sends the same expression to StateExpressionOfAny19. The two parenthesis states differ
        // only in what is accepted after the inner expression.
        return new StateExpressionOfAny20(getFactory(), symbol, this);
    }

    /**
     * Анализ Case
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    /**
     * Анализ LogicalOrExpressionOfAny
     */
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        // The logical-or, logical-and, relational, additive, multiplicative, unary and atomic
        // levels each have a separate successor. An inner value is then continued according to the
        // level it was pushed at.
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * Анализ LogicalAndExpressionOfAny
     */
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * Анализ Not
     */
    @Override
    public State visitNot(Not symbol) {
        // A not operator moves to StateNot4, shared with the other plain parenthesis states.
        return new StateNot4(getFactory(), symbol, this);
    }

    /**
     * Анализ RelationalExpressionOfAny
     */
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * Анализ AdditiveExpressionOfAny
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * Анализ MultiplicativeExpressionOfAny
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * Анализ UnaryExpressionOfAny
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * Анализ Minus
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    /**
     * Анализ AtomicExpressionOfAny
     */
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * Анализ LPar
     */
    @Override
    public State visitLPar(LPar symbol) {
        // A nested parenthesis leads to StateLPar5, whose prev is this state rather than a Token
        // state.
        return new StateLPar5(getFactory(), symbol, this);
    }

    /**
     * Анализ Identifier
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    /**
     * Анализ count
     */
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The aggregate tokens count, sum, avg, min and max are distinguished by @Named, and each
        // leads to a separate successor.
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Анализ sum
     */
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Анализ avg
     */
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Анализ min
     */
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Анализ max
     */
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Анализ Object
     */
    @Override
    public State visitObject(Object symbol) {
        // Literal values are dispatched by Java type, and each of Object, Double, Long and String
        // has its own successor.
        return new StateObject4(getFactory(), symbol, this);
    }

    /**
     * Анализ Double
     */
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    /**
     * Анализ Long
     */
    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    /**
     * Анализ String
     */
    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    /**
     * Анализ True
     */
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    /**
     * Анализ False
     */
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    /** Строит эквивалент стека считанных но не сгруппированных в выражение символов */
    public List<Object> stack() {
        // This returns exactly two symbols, bottom first. For a token T and then a parenthesis it
        // yields [T, (], and nothing beneath the token is included.
        StackState<Token, ? extends State> tokenState = (StackState<Token, ? extends State>) getPrev();
        return Arrays.asList(tokenState.getNode(), getNode());
    }

}
