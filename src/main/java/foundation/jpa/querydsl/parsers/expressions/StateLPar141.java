/*
 * Parser state for the opening parenthesis of an expression, not, in, "(" sequence, such as "a not
 * in (". It stacks on three predecessor states and accepts either an immediate ")" for an empty
 * list or the first element of a comma-separated expression list. Each visit method pushes the
 * incoming symbol by building the successor from the shared SelectRules factory with this state
 * below it. Targets are numbered differently from StateLPar14's because an element here belongs to
 * a list rather than to a parenthesised expression.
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
 * The four-deep bound fixes the stack shape exactly: LPar on In on Not on an expression, with
 * deeper states unconstrained.
 */
public class StateLPar141
extends
StackState<
LPar,
StackState<
In,
StackState<
Not,
StackState<
Expression<?>,
? extends State
>
>
>
>
{
    public StateLPar141(
        SelectRules factory,
        LPar node,
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev
    ) {
        super(factory, node, prev);
    }
    /**
     * An immediate ")" means the list is empty: the no-argument rule result is fed into the list
     * goto as if a list had been reduced, and the same ")" is then replayed on the state that
     * returns. Without this the parenthesis would have no path to an empty list.
     */
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }
    /**
     * Goto for the possibly-empty list, taken either after the empty reduction above or once a
     * non-empty list has been reduced to it.
     */
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny13(getFactory(), symbol, this);
    }
    /**
     * StateLPar143 uses the same non-empty-list target; the two contexts part only when the
     * general list goto lands on state 13 here or 14 there.
     */
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }
    /**
     * Each element's expression goes to StateExpressionOfAny10, the state shared with
     * StateLPar143, where it can be followed by a comma or ")".
     */
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny10(getFactory(), symbol, this);
    }
    public State visitCase(Case symbol) {
        return new StateCase10(getFactory(), symbol, this);
    }
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
    }
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
    }
    /**
     * A not inside the list starts an element of its own and is kept apart from the outer Not
     * lower on the stack.
     */
    public State visitNot(Not symbol) {
        return new StateNot14(getFactory(), symbol, this);
    }
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
    }
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
    }
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
    }
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
    }
    public State visitMinus(Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }
    /**
     * A parenthesis nested inside an element shifts to StateLPar49, not back here, since no In
     * lies directly below it.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier29(getFactory(), symbol, this);
    }
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$27(getFactory(), symbol, this);
    }
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$27(getFactory(), symbol, this);
    }
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$27(getFactory(), symbol, this);
    }
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$27(getFactory(), symbol, this);
    }
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }
    public State visitObject(Object symbol) {
        return new StateObject27(getFactory(), symbol, this);
    }
    public State visitDouble(Double symbol) {
        return new StateDouble27(getFactory(), symbol, this);
    }
    public State visitLong(Long symbol) {
        return new StateLong27(getFactory(), symbol, this);
    }
    public State visitString(String symbol) {
        return new StateString27(getFactory(), symbol, this);
    }
    public State visitTrue(True symbol) {
        return new StateTrue27(getFactory(), symbol, this);
    }
    public State visitFalse(False symbol) {
        return new StateFalse27(getFactory(), symbol, this);
    }
    /**
     * Each getPrev call peels one layer, and each step's declared type is what lets the next call
     * typecheck without casts.
     */
    public List<Object> stack() {
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> in = this.getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> not = in.getPrev();
        StackState<Expression<?>, ? extends State> expr = not.getPrev();
        // Oldest first, matching source order: for "a not in (" this gives [a, not, in, (].
        return Arrays.asList(
            expr.getNode(),
            not.getNode(),
            in.getNode(),
            getNode()
        );
    }
}
