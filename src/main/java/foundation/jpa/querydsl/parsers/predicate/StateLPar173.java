/*
 * Parser state for the "(" that follows an expression and an In symbol, where a comma-separated
 * list of expressions is expected. Each visit method pushes the next symbol onto the parse stack
 * as a new state whose prev is this one, and each shares the QueryRules factory. An immediate ")"
 * is first turned into a list value by a rules call, and that list is then treated like a parsed
 * list. All successors of this state use different targets from those of StateLPar17,
 * StateLPar171, StateLPar18 and StateLPar19, which keeps list elements apart from ordinary
 * parenthesised expressions.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The nested type parameters record three stack entries, top first: this "(", then the In, then
 * the expression to the left of In.
 */
public class StateLPar173 extends StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> {
    /**
     * prev must be the In state, which itself sits on the expression state; stack() walks both
     * links without casting.
     */
    public StateLPar173(QueryRules factory, LPar node, StackState<In, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny18(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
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
        return new StateLPar48(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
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

    /**
     * Returns the symbols bottom first: the left expression, the In, then the "(".
     */
    public List<Object> stack() {
        final StackState<In, StackState<Expression<?>, ? extends State>> stack1 = getPrev();
        final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
        return Arrays.asList(stack2.getNode(), stack1.getNode(), getNode());
    }
}
