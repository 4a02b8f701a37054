/*
 * Parser state for a left parenthesis that follows an Expression, a Dot and an Identifier on the
 * parse stack. Tokens and already built values push new states that point back to this one, all
 * sharing the OrderRules factory passed in at construction. Arguments are read as a
 * comma-separated list of expressions, and a ) right after ( goes through the list goto with a
 * list built from no inputs. stack() reads the four stacked nodes in source order.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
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
 * The type parameters fix the stack beneath: LPar over Identifier over Dot over an Expression,
 * then some State.
 */
public class StateLPar253 extends StackState<LPar, 
    StackState<Identifier, 
        StackState<Dot, 
            StackState<Expression<?>, ? extends State>>>> {

    /**
     * The prev argument must already carry the Identifier, Dot and Expression chain; the
     * constructor only stores it with the node.
     */
    public StateLPar253(
        OrderRules factory,
        LPar node,
        final StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(
        final RPar symbol
    ) throws UnexpectedInputException {

        // An immediate ) means no argument expression was read: the list from
        // CommaSeparated.Rules.is() takes the list goto, and the resulting state receives the same
        // RPar.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()) 
                .visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(
        final List<Expression<?>> symbol
    ) {

        // This list target is the only goto that differs from StateLPar251 and StateLPar259, so
        // what happens once the list ends depends on this member-style stack shape.
        return new StateCommaSeparatedListOfExpressionOfAny23(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(
        final List<Expression<?>> symbol
    ) {

        // Once the first argument is reduced to a non-empty list, further growth goes through a
        // state shared with the other argument-list states.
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

        // A Not here opens a negation as the first argument; the gotos below take the Expression
        // values reductions build for each grammar level.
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

        // A ( inside the arguments opens a nested group through StateLPar49.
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
     * Literal values and True or False push their own states directly, without any reduction.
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
     * Here the entry just below is named rhs and the one under the Dot lhs; the walk goes down
     * three levels through typed getPrev() calls.
     */
    public List<Object> stack() {
        final var rhs = getPrev();
        final var dot = rhs.getPrev();
        final var lhs = dot.getPrev();

        // The nodes come out bottom first, so the list reads lhs, Dot, Identifier, LPar, matching
        // the order the tokens appeared.
        return Arrays.asList(
            lhs.getNode(), 
            dot.getNode(), 
            rhs.getNode(), 
            getNode()
        );
    }
}
