/*
 * Parser state entered after an Or that follows an expression, with the same shape as StateOr4 but
 * different successor states. Each visit method builds the next state from the incoming symbol and
 * links it back to this one, so parsing proceeds as a chain of states. It accepts expressions from
 * the logical-and level down, a Not, a minus sign, an opening parenthesis, identifiers, keyword
 * tokens and literals. Symbols without an override here get the behaviour inherited from
 * StackState.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The node is the Or token, and the predecessor must carry the Expression parsed before it.
 */
public class StateOr5 extends StackState<Or, StackState<Expression<?>,?extends State>> {
    /**
     * Stores the node and predecessor through the superclass. Nothing is validated here, so the
     * caller must pass a predecessor whose node is an Expression.
     */
    public StateOr5(QueryRules factory, Or node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }


    /**
     * Leads to StateLogicalAndExpressionOfAny63. StatePlus12 reuses most of this class's
     * successors, but not this one.
     */
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny63(getFactory(), symbol, this);
    }

    /**
     * A Not after this Or starts a negated right operand in StateNot19.
     */
    @Override
    public State visitNot(Not symbol) {
        return new StateNot19(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny17(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny24(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny32(getFactory(), symbol, this);
    }

    /**
     * A Minus here is a prefix sign on the operand, as in "a or -b".
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus35(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny32(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar54(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier33(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$32(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$32(getFactory(), symbol, this);
    }

    /**
     * Literal values, including any Object value, get states numbered 32 like the unary and atomic
     * successors.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject32(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble32(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong32(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString32(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue32(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse32(getFactory(), symbol, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prevStack = (StackState<Expression<?>, ? extends State>)this.getPrev();
        return Arrays.asList(prevStack.getNode(), getNode());
    }
}
