/*
 * Another state after an expression and an = sign, with the same set of accepted symbols as
 * StateEqual1 but different target states. Each visit method builds the next state from the
 * incoming symbol, links it to this one and returns it, carrying the factory along. The
 * transitions stop at the additive level: this class has none for relational, logical, not or case
 * symbols. stack() gives the left expression and the = token, bottom first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateEqual2 extends StackState<Equal, StackState<Expression<?>, ? extends State>> {
    /**
     * The left operand must already be on the chain as an Expression state. The = token is held as
     * this state's node.
     */
    public StateEqual2(QueryRules factory, Equal node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> arg) {
        // Additive, multiplicative and unary expressions each lead to their own state, 28, 30 and
        // 36. Which one fires depends on how far the operand has been reduced.
        return new StateAdditiveExpressionOfAny28(getFactory(), arg, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> arg) {
        return new StateMultiplicativeExpressionOfAny30(getFactory(), arg, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> arg) {
        return new StateUnaryExpressionOfAny36(getFactory(), arg, this);
    }

    @Override
    public State visitMinus(Minus arg) {
        // A minus token opens a negated operand. It is pushed as its own link so the symbol after
        // it builds on top.
        return new StateMinus39(getFactory(), arg, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> arg) {
        return new StateAtomicExpressionOfAny36(getFactory(), arg, this);
    }

    @Override
    public State visitLPar(LPar arg) {
        return new StateLPar58(getFactory(), arg, this);
    }

    @Override
    public State visitIdentifier(Identifier arg) {
        return new StateIdentifier37(getFactory(), arg, this);
    }

    @Override
    public State visitToken$(@Named("count") Token arg) {
        // Aggregate tokens share the Token type and differ only by the @Named value, so each uses
        // a separate method.
        return new StateToken$36(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token arg) {
        return new StateToken$$36(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token arg) {
        return new StateToken$$$36(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token arg) {
        return new StateToken$$$$36(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token arg) {
        return new StateToken$$$$$36(getFactory(), arg, this);
    }

    @Override
    public State visitObject(java.lang.Object arg) {
        return new StateObject36(getFactory(), arg, this);
    }

    @Override
    public State visitDouble(java.lang.Double arg) {
        return new StateDouble36(getFactory(), arg, this);
    }

    @Override
    public State visitLong(java.lang.Long arg) {
        return new StateLong36(getFactory(), arg, this);
    }

    @Override
    public State visitString(java.lang.String arg) {
        return new StateString36(getFactory(), arg, this);
    }

    @Override
    public State visitTrue(True arg) {
        return new StateTrue36(getFactory(), arg, this);
    }

    @Override
    public State visitFalse(False arg) {
        return new StateFalse36(getFactory(), arg, this);
    }

    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> st = getPrev();
        // With left expression e, this yields [e, =], two entries in chain order; the list cannot
        // grow or shrink.
        return Arrays.asList(st.getNode(), getNode());
    }
}
