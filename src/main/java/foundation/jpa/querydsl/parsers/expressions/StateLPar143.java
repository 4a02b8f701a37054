/*
 * Parser state for a left parenthesis after a receiver expression, a dot and an identifier, the
 * shape of "p.name(". Like StateLPar141 it accepts either an immediate ")" for an empty argument
 * list or the first element of a comma-separated expression list. Each visit method pushes its
 * symbol by constructing the successor state from the shared SelectRules factory with this state
 * as predecessor. Its element-level targets match StateLPar141's, so only the general list goto,
 * to state 14 instead of 13, tells the two contexts apart.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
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
 * The bound pins the stack to LPar on Identifier on Dot on an expression, which is what makes the
 * stack walk in stack() typecheck.
 */
public class StateLPar143
extends
StackState<
LPar,
StackState<
Identifier,
StackState<
Dot,
StackState<
Expression<?>,
? extends State
>
>
>
>
{
    public StateLPar143(
        SelectRules factory,
        LPar node,
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev
    ) {
        super(factory, node, prev);
    }
    /**
     * Handles "p.name()" with no arguments: it reduces the empty list through the no-argument
     * rule, moves to the list state and lets that state consume the ")" it has just received.
     */
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }
    /**
     * The possibly-empty list lands on StateCommaSeparatedListOfExpressionOfAny14; this is where
     * the parse resumes for both the empty case above and a reduced non-empty list.
     */
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny14(getFactory(), symbol, this);
    }
    /**
     * The first element's reduction into a non-empty list moves to state 1, from which further
     * comma-separated elements can be added.
     */
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }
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
     * A not here opens a negated argument, shifting to StateNot14.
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
     * A parenthesised argument shifts to StateLPar49, the nested-parenthesis state shared with
     * StateLPar141.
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
    /**
     * Literal arguments are dispatched by Java type, with Object as the catch-all.
     */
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
     * Rebuilds the four stacked symbols in source order: receiver expression, dot, identifier,
     * then this parenthesis. For example, with input "p.name(", the list is [p, ., name, (].
     */
    public List<Object> stack() {
        // Three getPrev steps each drop one layer, and each step's declared type lets the next
        // compile without a cast.
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifier = this.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> dot = identifier.getPrev();
        StackState<Expression<?>, ? extends State> expr = dot.getPrev();
        return Arrays.asList(
            expr.getNode(),
            dot.getNode(),
            identifier.getNode(),
            getNode()
        );
    }
}
