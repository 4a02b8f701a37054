/*
 * Parser state for a left parenthesis pushed directly on top of a Not. The visit methods push a
 * new state for an expression part: tokens, literals and the Expression values built by reductions
 * at each grammar level. Every target state differs from those used after the other
 * left-parenthesis states, since the stack below differs, and the OrderRules factory is passed
 * along to each one. stack() returns the Not and LPar nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Only two levels of the stack are typed here: LPar on top of Not, with anything below known only
 * as a State.
 */
public class StateLPar256 extends StackState<LPar, 
    StackState<Not, ? extends State>> {

    /**
     * The predecessor must be the state holding the Not; the constructor just links it with the
     * LPar node.
     */
    public StateLPar256(
        OrderRules factory,
        LPar node,
        final StackState<Not, ? extends State> prev
    ) {
        super(factory, node, prev);
    }
    /**
     * Unlike the three other left-parenthesis states, no visitRPar or list goto is overridden
     * here, so the parenthesis holds one expression rather than an argument list.
     */
    @Override
    public State visitExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateExpressionOfAny102(getFactory(), symbol, this);
    }
    @Override
    public State visitCase(
        final Case symbol
    ) {

        return new StateCase3(getFactory(), symbol, this);
    }
    @Override
    public State visitLogicalOrExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }
    @Override
    public State visitLogicalAndExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }
    @Override
    public State visitNot(
        final Not symbol
    ) {

        // A second Not inside the parentheses goes to StateNot4, not to the state that pushed the
        // Not below this one.
        return new StateNot4(getFactory(), symbol, this);
    }
    @Override
    public State visitRelationalExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }
    @Override
    public State visitAdditiveExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }
    @Override
    public State visitMultiplicativeExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }
    @Override
    public State visitUnaryExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }
    @Override
    public State visitMinus(
        final Minus symbol
    ) {

        return new StateMinus5(getFactory(), symbol, this);
    }
    @Override
    public State visitAtomicExpressionOfAny(
        final Expression<?> symbol
    ) {

        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }
    @Override
    public State visitLPar(
        final LPar symbol
    ) {

        // A nested ( here leads to StateLPar5, keeping nested groups after a negation on their own
        // state.
        return new StateLPar5(getFactory(), symbol, this);
    }
    @Override
    public State visitIdentifier(
        final Identifier symbol
    ) {

        return new StateIdentifier4(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$(
        @Named("count")
        final Token symbol
    ) {

        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$(
        @Named("sum")
        final Token symbol
    ) {

        return new StateToken$$$$$$$4(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$(
        @Named("avg")
        final Token symbol
    ) {

        return new StateToken$$$$$$$$4(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$(
        @Named("min")
        final Token symbol
    ) {

        return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$$$$$$$(
        @Named("max")
        final Token symbol
    ) {

        return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
    }
    /**
     * Literal values of type Object, Double, Long and String, and the True and False symbols, push
     * a state holding the value as its node.
     */
    @Override
    public State visitObject(
        final Object symbol
    ) {

        return new StateObject4(getFactory(), symbol, this);
    }
    @Override
    public State visitDouble(
        final Double symbol
    ) {

        return new StateDouble4(getFactory(), symbol, this);
    }
    @Override
    public State visitLong(
        final Long symbol
    ) {

        return new StateLong4(getFactory(), symbol, this);
    }
    @Override
    public State visitString(
        final String symbol
    ) {

        return new StateString4(getFactory(), symbol, this);
    }
    @Override
    public State visitTrue(
        final True symbol
    ) {

        return new StateTrue4(getFactory(), symbol, this);
    }
    @Override
    public State visitFalse(
        final False symbol
    ) {

        return new StateFalse4(getFactory(), symbol, this);
    }


    /**
     * Reads the single entry below this one; the cast only restates the type getPrev() already has
     * from the class's type parameters.
     */
    public List<Object> stack() {
        final var arg = (StackState<Not, ? extends State>) getPrev();

        // Order is bottom first, Not then LPar, the same order in which the tokens were read.
        return Arrays.asList(
            arg.getNode(), 
            getNode()
        );
    }
}
