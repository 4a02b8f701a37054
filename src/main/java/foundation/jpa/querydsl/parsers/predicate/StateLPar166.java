/*
 * Parser state for a left parenthesis that follows an Identifier, which follows a Dot, which
 * follows an expression: the start of an argument list in an 'expr . name (' sequence. A ')'
 * straight away is treated as an empty argument list through the epsilon rule. Otherwise the
 * symbols of the first argument are pushed as new states that point back here and reuse the
 * factory. The argument targets match StateLPar164 except the possibly-empty list state, which is
 * numbered 17 here. stack() returns the expression, dot, identifier and parenthesis nodes in input
 * order.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The bounds fix the stack shape under this parenthesis: Identifier, then Dot, then an expression.
 * That is the chain stack() reads.
 */
public class StateLPar166
    extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {
    /**
     * prev must be the Identifier state. The factory is reused by every successor state.
     */
    public StateLPar166(QueryRules factory, LPar node,
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    // visiting epsilon
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // No arguments: the epsilon rule CommaSeparated.Rules.is() supplies the list, which is
        // pushed as StateCommaSeparatedListOfExpressionOfAny17. The RPar is then passed to that
        // state rather than to this one.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    // visiting derivatives
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // This is the one target that differs from StateLPar164, so the empty and the reduced
        // argument list both continue in a state specific to the dot-identifier form.
        return new StateCommaSeparatedListOfExpressionOfAny17(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        // A non-empty argument list has its own state, shared with StateLPar164.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A first argument reduced to a full expression moves to StateExpressionOfAny9, the same
        // state StateLPar164 uses for its list elements.
        return new StateExpressionOfAny9(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase9(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // A Not here negates an argument and is pushed on top of this parenthesis.
        return new StateNot13(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus29(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A nested '(' in an argument goes to StateLPar48, so grouping inside arguments keeps its
        // own stack entry.
        return new StateLPar48(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    // visiting direct terminals
    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The count, sum, avg, min and max keywords share Token. Each has its own successor state,
        // chosen by the visit method called.
        return new StateToken$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Argument literals are dispatched by Java type, with visitObject taking values passed as
        // a plain Object.
        return new StateObject26(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble26(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong26(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString26(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue26(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse26(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The raw cast relies on the constructor's prev type. The next two steps are type-checked
        // through the generic bounds.
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> first = (StackState) getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> second = first.getPrev();
        // For example, an expression e followed by '.', name and '(' yields [e, '.', name, '('].
        StackState<Expression<?>, ? extends State> third = second.getPrev();
        // The state under the receiver is left out of the result.
        return Arrays.asList(third.getNode(), second.getNode(), first.getNode(), getNode());
    }
}
