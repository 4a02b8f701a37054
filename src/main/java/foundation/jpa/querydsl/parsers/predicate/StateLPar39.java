/*
 * Handles an opening parenthesis read directly after a Not symbol and picks the successor for
 * whatever is parsed next. Each visit method wraps the incoming symbol or parsed subexpression in
 * a new state that keeps this one as its predecessor, and returns it, so states form a
 * backward-linked stack. The factory is handed unchanged to every successor. Only the complete
 * expression leads to a successor specific to this class; every other symbol leads to a state that
 * StateLPar43, StateLPar44 and StateLPar45 use as well.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The second type argument requires the predecessor's node to be a Not, which is what lets stack()
 * cast getPrev() without checking.
 */
public class StateLPar39 extends StackState<LPar, StackState<Not, ? extends State>> {
    /**
     * Only hands the factory, the parenthesis and the Not state below it to the superclass; no
     * other setup is needed before the visit methods can be called.
     */
    public StateLPar39(final QueryRules factory, final LPar node, final StackState<Not, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * A full expression inside the parenthesis goes to StateExpressionOfAny25; this is the one
     * successor in which this class differs from StateLPar43 to StateLPar45, so the Not context
     * stays separate after the expression.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny25(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(final Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    /**
     * Every precedence level, from logical or down to atomic, has its own successor here, so a
     * subexpression reported at any level continues from this parenthesis.
     */
    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(final Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * A nested opening parenthesis moves to StateLPar5, adding one more state to the chain for
     * each level of nesting.
     */
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(final @Named("count") Token symbol) {
        return new StateToken$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(final @Named("sum") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    /**
     * The six literal kinds (Object, Double, Long, String, True, False) each get their own
     * successor, all with the suffix 4.
     */
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    /**
     * Returns the nodes of the top two states, predecessor first; after a Not and this LPar the
     * list is [Not node, LPar node]. Arrays.asList gives a fixed-size list, so add or remove on it
     * throws.
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked")
        final StackState<Not, ? extends State> previous = (StackState<Not, ? extends State>) getPrev();
        // Only two levels enter the returned list.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
