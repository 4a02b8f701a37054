/*
 * Parser state entered after an opening parenthesis, with a prev that may be any State. Each visit
 * method wraps the incoming symbol in a successor that holds the shared OrderRules factory and a
 * link back to this state. Following those links from the top recovers the parse stack. Raw tokens
 * and already grouped values, such as Expression or Case, are pushed the same way. Among the plain
 * parenthesis states shown, only the successor for a finished ExpressionOfAny is specific to this
 * one.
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
public class StateLPar191 extends StackState<LPar, State> {

    /** Создает экземпляр состояния */
    public StateLPar191(OrderRules factory, LPar node, State prev) {
        // Stores the parenthesis as node and the given state as prev. Because prev is a plain
        // State, no assumption about symbols further down is built into this class.
        super(factory, node, prev);
    }

    /**
     * Анализ ExpressionOfAny
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // This is the successor that sets this state apart. StateLPar172 uses
        // StateExpressionOfAny85 here, and StateLPar18 and StateLPar19 use 19 and 20, while all
        // their other targets match this class.
        return new StateExpressionOfAny89(getFactory(), symbol, this);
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
        // There is one successor per precedence level, from logical-or down to atomic. What may
        // follow depends on the level at which the inner value arrives.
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
        // A leading minus goes to StateMinus5, and its operand is parsed from there.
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
        // Nested parentheses go to StateLPar5 instead of repeating this state, so each level of
        // nesting adds one link to the prev chain.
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
        // The five aggregate names are recognised through @Named, and each has its own successor
        // state.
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
        // Literals arrive as Java values, and each of Object, Double, Long and String has a
        // separate overload and successor.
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
        // True and False are separate symbol classes, so a boolean literal is recognised by its
        // type alone.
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
        // Only this parenthesis is reported, because the state's type gives no guarantee about
        // what lies beneath it.
        return Arrays.asList(getNode());
    }

}
