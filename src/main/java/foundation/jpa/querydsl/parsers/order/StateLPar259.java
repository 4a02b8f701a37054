/*
 * Parser state for a left parenthesis that follows an Identifier, the stack shape of a name
 * followed by an argument list. Tokens and values built by reductions each push a new state that
 * keeps this one as predecessor, with the shared OrderRules factory passed on. A ) right after (
 * is turned into an empty-input list through the list goto before the parenthesis itself is
 * handled. stack() returns the Identifier and LPar nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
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
 * Types pin just two levels: LPar on top of the Identifier state, with any State beneath.
 */
public class StateLPar259 extends StackState<LPar, 
    StackState<Identifier, ? extends State>> {

    /**
     * The constructor stores the node and predecessor; prev must hold the Identifier that came
     * before this parenthesis.
     */
    public StateLPar259(
        OrderRules factory,
        LPar node,
        final StackState<Identifier, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(
        final RPar symbol
    ) throws UnexpectedInputException {

        // No argument was read before ), so the list comes from CommaSeparated.Rules.is() with no
        // inputs; feeding the same RPar to the state returned by the list goto lets that state
        // finish the call with zero arguments.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()) 
                .visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(
        final List<Expression<?>> symbol
    ) {

        // This list target differs from those of StateLPar251 and StateLPar253, so a finished
        // argument list is handled according to the Identifier-based stack shape.
        return new StateCommaSeparatedListOfExpressionOfAny24(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(
        final List<Expression<?>> symbol
    ) {

        // After the first argument reduces to a non-empty list, parsing continues in a state this
        // class shares with StateLPar251 and StateLPar253.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }
    @Override
    public State visitExpressionOfAny(
        final Expression<?> symbol
    ) {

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

        // The expression gotos and token shifts from here on lead to the same states as in
        // StateLPar251 and StateLPar253.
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

        // A nested ( inside the arguments opens a group through StateLPar49.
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
    /**
     * Literal values are pushed directly: Object, Double, Long, String, True and False each get
     * their own state.
     */
    @Override
    public State visitObject(
        final Object symbol
    ) {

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
     * Only one entry lies below, so a single getPrev() reaches the Identifier; the list is
     * Identifier then LPar.
     */
    public List<Object> stack() {
        final var arg = (StackState<Identifier, ? extends State>) getPrev();

        return Arrays.asList(
            arg.getNode(), 
            getNode()
        );
    }
}
