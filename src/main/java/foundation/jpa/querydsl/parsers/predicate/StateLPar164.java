/*
 * Parser state for a left parenthesis that follows an In, which follows a Not, which follows an
 * expression: the opening of the value list in an 'expr not in (' sequence. An immediate ')' is
 * handled as an empty list through the epsilon rule. Otherwise the symbols of the first list
 * element are pushed as successor states that all link back here. Once a list has been reduced,
 * visitCommaSeparatedListOfExpressionOfAny carries it onward. stack() returns the four nodes of
 * the sequence without the state beneath the expression.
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
 * The nested generic bounds encode the required stack below this parenthesis: In, then Not, then
 * an expression. stack() walks exactly that chain.
 */
public class StateLPar164
    extends StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> {
    /**
     * prev must be the In state. The constructor's type only allows that shape, so the casts in
     * stack() stay valid.
     */
    public StateLPar164(QueryRules factory, LPar node,
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    // visiting epsilon
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Nothing between the parentheses: the list from the epsilon rule
        // CommaSeparated.Rules.is() is visited first, which pushes
        // StateCommaSeparatedListOfExpressionOfAny16. The RPar is then handed to that new state,
        // so ')' is processed as if a list had been read.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    // visiting derivatives
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // The epsilon path in visitRPar also arrives here. The list is wrapped in a state numbered
        // 16, whereas StateLPar166 uses 17 for the same symbol.
        return new StateCommaSeparatedListOfExpressionOfAny16(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        // A non-empty list is tracked separately from the possibly-empty list and has its own
        // successor state.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A first list element that has been reduced to a full expression moves to
        // StateExpressionOfAny9. The element states here are numbered differently from those used
        // by StateLPar162 and StateLPar163.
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
        // A Not inside the list begins a negated element. This is distinct from the Not already on
        // the stack below the In.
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
        // A nested '(' inside the list is pushed as StateLPar48, not StateLPar5 as in StateLPar162
        // and StateLPar163.
        return new StateLPar48(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    // visiting direct terminals
    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The five aggregate keywords share the Token type, so the visit method chosen is the only
        // thing that separates them.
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
        // Literal elements are dispatched by Java type. Each type gets its own state numbered 26.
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
        // Only this first step needs the raw cast. After it, the declared generic types carry the
        // rest of the chain.
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> first = (StackState) getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> second = first.getPrev();
        // For example, an expression e followed by not, in and '(' yields [e, not, in, lpar].
        StackState<Expression<?>, ? extends State> third = second.getPrev();
        // The state below the tested expression is not part of the rule, so it is left out of the
        // list.
        return Arrays.asList(third.getNode(), second.getNode(), first.getNode(), getNode());
    }
}
