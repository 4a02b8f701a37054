/*
 * Parser state for the "(" that opens a list after an expression, a Not and an In, which is the
 * stack shape of "a not in (". From here the parser accepts expressions that build up a
 * comma-separated list, or a ")" straight away. Symbols are shifted by wrapping them in new states
 * that keep this object as predecessor, so the predecessor chain is the parse stack. visitRPar
 * instead feeds a list symbol to this state first and then hands the ")" on. stack() reads the top
 * four entries back out.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The nested type parameters encode the top four stack entries: "(" over In over Not over an
 * expression. This lets stack() walk down through typed getPrev() calls alone.
 */
public class StateLPar340 extends StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> {
    /**
     * The predecessor must be the In state, which itself sits on a Not state above an expression
     * state.
     */
    public StateLPar340(final SelectRules factory, final LPar node, final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * A ")" right after the "(" cannot be shifted directly here. So the list symbol comes first,
     * and the ")" is then replayed on the state that the list produces.
     */
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        // The list comes from CommaSeparated.Rules.is() with no arguments and is pushed into
        // StateCommaSeparatedListOfExpressionOfAny33. Then visitRPar runs on that state, and any
        // UnexpectedInputException it throws propagates to the caller. For "a not in ()" the stack
        // ends up as [a, Not, In, "(", list] before the ")" is handled.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }
    
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(final List<Expression<?>> symbol) {
        // A complete list is shifted into StateCommaSeparatedListOfExpressionOfAny33. visitRPar
        // also reaches that same state.
        return new StateCommaSeparatedListOfExpressionOfAny33(getFactory(), symbol, this);
    }
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(final List<Expression<?>> symbol) {
        // A non-empty list has its own state, kept separate from the general list above.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        // An expression inside the list parentheses is shifted with the In, Not and original
        // expression still below it on the stack.
        return new StateExpressionOfAny10(getFactory(), symbol, this);
    }
    @Override
    public State visitCase(final Case symbol) {
        return new StateCase10(getFactory(), symbol, this);
    }
    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        // The logical-or through atomic levels below each shift with this state as predecessor, so
        // a reduction ending at any level keeps the "(" and In beneath it.
        return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
    }
    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
    }
    @Override
    public State visitNot(final Not symbol) {
        // A "not" inside the list parentheses is pushed as its own entry, separate from the Not
        // lower in the stack.
        return new StateNot14(getFactory(), symbol, this);
    }
    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
    }
    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
    }
    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
    }
    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(final Minus symbol) {
        // A minus here is a prefix sign on a list element, as in "a not in (-1".
        return new StateMinus30(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(final LPar symbol) {
        // A "(" inside the list starts a nested parenthesised operand, adding one more LPar entry
        // above this one.
        return new StateLPar49(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(final Identifier symbol) {
        // A name inside the list is shifted as an Identifier terminal.
        return new StateIdentifier29(getFactory(), symbol, this);
    }
    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(final @Named("count") Token symbol) {
        return new StateToken$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$(final @Named("sum") Token symbol) {
        return new StateToken$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitObject(final Object symbol) {
        // Object, Double, Long, String, True and False are literal list operands, each shifted
        // unchanged into its own state.
        return new StateObject27(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble27(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(final Long symbol) {
        return new StateLong27(getFactory(), symbol, this);
    }
    @Override
    public State visitString(final String symbol) {
        return new StateString27(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue27(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse27(getFactory(), symbol, this);
    }

    /**
     * Returns the four stacked nodes from the bottom up. For "a not in (" that gives [a's
     * expression, Not, In, "("].
     */
    public List<Object> stack() {
        // Each getPrev() call drops one typed level. The In state comes first, directly below the
        // "(".
        final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> inState = getPrev();
        final StackState<Not, StackState<Expression<?>, ? extends State>> notState = inState.getPrev();
        // The third step down reaches the expression state that sits left of "not in".
        final StackState<Expression<?>, ? extends State> expressionState = notState.getPrev();
        // The fixed-size list runs from the bottom up. For "a not in (" it is [a's expression,
        // Not, In, LPar], always four entries.
        return Arrays.asList(expressionState.getNode(), notState.getNode(), inState.getNode(), getNode());
    }
}
