/*
 * Parser state for a left parenthesis that sits on top of an In, a Not and an Expression on the
 * parse stack. Most visit methods push a new state object that keeps this one as its predecessor,
 * either for an incoming token or for a value a reduction has already built. The parse stack is
 * therefore a chain of prev links, and every new state receives the same OrderRules factory
 * through getFactory(). A right parenthesis seen at once is first turned into a list through the
 * list goto, and stack() reads the four entries back in source order.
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
 * The nested type parameters record the stack shape beneath this state: LPar on top, then In, Not
 * and an Expression, and below that only some State.
 */
public class StateLPar251 extends StackState<LPar, 
    StackState<In, 
        StackState<Not, 
            StackState<Expression<?>, ? extends State>>>> {

    /**
     * The constructor only links node and predecessor; because the prev type fixes the three
     * entries below, stack() can walk down without casts.
     */
    public StateLPar251(
        OrderRules factory,
        LPar node,
        final StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(
        final RPar symbol
    ) throws UnexpectedInputException {

        // With ) directly after (, no expression was read, so CommaSeparated.Rules.is() builds the
        // list from no inputs and it goes through the list goto; the same RPar is then handed to
        // the state that goto returns, so that state decides what the parenthesis closes.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()) 
                .visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(
        final List<Expression<?>> symbol
    ) {

        // The target for a finished list differs from the ones StateLPar253 and StateLPar259 use,
        // so the state reached after the list stays specific to this stack shape.
        return new StateCommaSeparatedListOfExpressionOfAny22(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(
        final List<Expression<?>> symbol
    ) {

        // This non-empty list goto leads to the same state as in StateLPar253 and StateLPar259.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }
    @Override
    public State visitExpressionOfAny(
        final Expression<?> symbol
    ) {

        // From here to visitAtomicExpressionOfAny, each goto receives an Expression value already
        // built by a reduction and pushes it with this state below it.
        return new StateExpressionOfAny10(getFactory(), symbol, this);
    }
    @Override
    public State visitCase(
        final Case symbol
    ) {

        return new StateCase10(getFactory(), symbol, this);
    }
    @Override
    public State visitLogicalOrExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
    }
    @Override
    public State visitLogicalAndExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
    }
    @Override
    public State visitNot(
        final Not symbol
    ) {

        // A Not here starts a new negation inside the parentheses, separate from the Not already
        // lower on the stack.
        return new StateNot14(getFactory(), symbol, this);
    }
    @Override
    public State visitRelationalExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
    }
    @Override
    public State visitAdditiveExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
    }
    @Override
    public State visitMultiplicativeExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
    }
    @Override
    public State visitUnaryExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(
        final Minus symbol
    ) {

        return new StateMinus30(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(
        final LPar symbol
    ) {

        // A nested ( goes to StateLPar49, a different state from this one because the stack below
        // it has a different shape.
        return new StateLPar49(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(
        final Identifier symbol
    ) {

        return new StateIdentifier28(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$(
        @Named("count")
        final Token symbol
    ) {

        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(
        @Named("sum")
        final Token symbol
    ) {

        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(
        @Named("avg")
        final Token symbol
    ) {

        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(
        @Named("min")
        final Token symbol
    ) {

        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(
        @Named("max")
        final Token symbol
    ) {

        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
    }
    @Override
    public State visitObject(
        final Object symbol
    ) {

        // Literal values are pushed directly: Object, Double, Long, String, True and False each
        // lead to their own state, with the value as its node.
        return new StateObject27(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(
        final Double symbol
    ) {

        return new StateDouble27(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(
        final Long symbol
    ) {

        return new StateLong27(getFactory(), symbol, this);
    }
    @Override
    public State visitString(
        final String symbol
    ) {

        return new StateString27(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(
        final True symbol
    ) {

        return new StateTrue27(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(
        final False symbol
    ) {

        return new StateFalse27(getFactory(), symbol, this);
    }


    /**
     * Follows prev links three times to reach the Expression entry, then returns the nodes from
     * bottom to top: expression, Not, In, LPar.
     */
    public List<Object> stack() {
        final var in = getPrev();
        final var not = in.getPrev();
        final var expression = not.getPrev();

        return Arrays.asList(
            expression.getNode(), 
            not.getNode(), 
            in.getNode(), 
            getNode()
        );
    }
}
