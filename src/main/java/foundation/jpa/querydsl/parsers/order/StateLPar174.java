/*
 * Parser state for the point where an expression, an in keyword and an opening parenthesis have
 * been read, so a list of expressions is expected next. As in the other states, each visit method
 * pushes a successor that shares the OrderRules factory and links back here. None of its
 * successors are the ones used by the plain parenthesis states. It also accepts whole
 * comma-separated lists, either already grouped or built on the spot when the parenthesis closes
 * with nothing inside. stack() follows two prev links to report all three symbols.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * ExpressionOfAny In LPar
 */
public class StateLPar174 extends StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> {

    /** Создает экземпляр состояния */
    public StateLPar174(OrderRules factory, LPar node, StackState<In, StackState<Expression<?>, ? extends State>> prev) {
        // Reached after "expression in (". The type parameters encode that exact three-symbol
        // stack.
        super(factory, node, prev);
    }

    /**
     * Анализ RPar: перед ним сворачивается пустой список выражений
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // This works in two steps, and their order matters. First, the list value from
        // CommaSeparated.Rules.is() is pushed through visitCommaSeparatedListOfExpressionOfAny,
        // which puts a StateCommaSeparatedListOfExpressionOfAny18 above this state. Then the same
        // RPar is passed to that new state, so the parenthesis is shifted from the list state, not
        // from this one. The first call declares no exception, so any UnexpectedInputException
        // comes from the second call. For "a in ()", the stack holds [a, in, (, list] just before
        // the parenthesis is taken.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    /**
     * Анализ CommaSeparatedListOfExpressionOfAny
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // Every list value reaching this method gets StateCommaSeparatedListOfExpressionOfAny18,
        // whether it was built by visitRPar above or came from grouping.
        return new StateCommaSeparatedListOfExpressionOfAny18(getFactory(), symbol, this);
    }

    /**
     * Анализ CommaSeparatedNonEmptyListOfExpressionOfAny
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        // A non-empty list gets its own successor, separate from the one for the general list.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * Анализ ExpressionOfAny
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A first element inside the parentheses is pushed as a single expression with
        // StateExpressionOfAny10. It does not go to the expression state used after a plain
        // parenthesis.
        return new StateExpressionOfAny10(getFactory(), symbol, this);
    }

    /**
     * Анализ Case
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase10(getFactory(), symbol, this);
    }

    /**
     * Анализ LogicalOrExpressionOfAny
     */
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
    }

    /**
     * Анализ LogicalAndExpressionOfAny
     */
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
    }

    /**
     * Анализ Not
     */
    @Override
    public State visitNot(Not symbol) {
        return new StateNot14(getFactory(), symbol, this);
    }

    /**
     * Анализ RelationalExpressionOfAny
     */
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        // Every precedence level has a successor numbered differently from the plain parenthesis
        // states. This lets an element inside the in list be followed by different symbols than a
        // lone parenthesised expression.
        return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
    }

    /**
     * Анализ AdditiveExpressionOfAny
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
    }

    /**
     * Анализ MultiplicativeExpressionOfAny
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
    }

    /**
     * Анализ UnaryExpressionOfAny
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
    }

    /**
     * Анализ Minus
     */
    @Override
    public State visitMinus(Minus symbol) {
        // A minus before an element moves to StateMinus30 rather than to the minus state used by
        // the plain parenthesis states.
        return new StateMinus30(getFactory(), symbol, this);
    }

    /**
     * Анализ AtomicExpressionOfAny
     */
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }

    /**
     * Анализ LPar
     */
    @Override
    public State visitLPar(LPar symbol) {
        // A nested parenthesis inside the list, as in "a in ((b))", moves to StateLPar49. The
        // inner expression is therefore parsed with this in context still below it.
        return new StateLPar49(getFactory(), symbol, this);
    }

    /**
     * Анализ Identifier
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(getFactory(), symbol, this);
    }

    /**
     * Анализ count
     */
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The five aggregate names are told apart by @Named, and each has its own successor
        // specific to the in-list context.
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }

    /**
     * Анализ sum
     */
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }

    /**
     * Анализ avg
     */
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }

    /**
     * Анализ min
     */
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }

    /**
     * Анализ max
     */
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
    }

    /**
     * Анализ Object
     */
    @Override
    public State visitObject(Object symbol) {
        // Each literal type, from Object through String, has its own successor here, separate from
        // the literal states used after a plain parenthesis.
        return new StateObject27(getFactory(), symbol, this);
    }

    /**
     * Анализ Double
     */
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble27(getFactory(), symbol, this);
    }

    /**
     * Анализ Long
     */
    @Override
    public State visitLong(Long symbol) {
        return new StateLong27(getFactory(), symbol, this);
    }

    /**
     * Анализ String
     */
    @Override
    public State visitString(String symbol) {
        return new StateString27(getFactory(), symbol, this);
    }

    /**
     * Анализ True
     */
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue27(getFactory(), symbol, this);
    }

    /**
     * Анализ False
     */
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse27(getFactory(), symbol, this);
    }

    /** Строит эквивалент стека считанных но не сгруппированных в выражение символов */
    public List<Object> stack() {
        // No cast is needed here or on the next line. The class's type parameters already fix that
        // the state below holds an In node, and the one below that holds an Expression.
        StackState<In, StackState<Expression<?>, ? extends State>> inState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = inState.getPrev();
        // The remainder below the expression is not included in the result.
        // The list is ordered bottom to top: for "a in (" it holds [a, in, (].
        return Arrays.asList(exprState.getNode(), inState.getNode(), getNode());
    }

}
