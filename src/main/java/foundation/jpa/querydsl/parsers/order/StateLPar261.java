/*
 * Handles the parser position after an opening parenthesis that sits directly above a Token frame.
 * Every visit method wraps the incoming symbol in a new state and links this object as that
 * state's predecessor, so each step adds one frame to the parse stack. The one target specific to
 * this class is StateExpressionOfAny105, reached once a whole ExpressionOfAny has been read inside
 * the parenthesis. All other symbols go to targets that StateLPar260, 262 and 263 use as well.
 * stack() lists the token and the parenthesis in reading order.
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
 * The predecessor's node type is fixed to Token so that stack() can fetch it directly. The
 * wildcard leaves open what lies beneath that frame.
 */
public class StateLPar261 extends StackState<LPar, StackState<Token, ? extends State>> {

    /**
     * Stores the LPar and the token frame before it. getFactory() later hands the factory to every
     * state built from this one.
     */
    public StateLPar261(final OrderRules factory, final LPar node, final StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * A finished ExpressionOfAny moves to StateExpressionOfAny105. This number is the only
     * difference between this class and StateLPar260, 262 and 263.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny105(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(final Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * not and minus each get a frame of their own on top of this state, and the operand is read
     * above them.
     */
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
     * A nested opening parenthesis leads to StateLPar5 with this state beneath it, so deeper
     * nesting grows the chain by one frame per level.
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
    public State visitToken$$$$$$(@Named("count") final Token symbol) {
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") final Token symbol) {
        return new StateToken$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Literal values of type Object, Double, Long, String, True or False are wrapped unchanged in
     * their matching state.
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
     * Looks one frame back for the Token and returns it ahead of this LPar. A token t followed by
     * ( gives [t, (]. Arrays.asList makes the list fixed-size.
     */
    public List<Object> stack() {
        StackState<Token, ? extends State> prev = this.getPrev();
        return Arrays.asList(
          prev.getNode(),
          this.getNode());
    }

}
