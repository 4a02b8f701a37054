/*
 * A third state following an expression and an = sign. It has the same symbol kinds as StateEqual1
 * and StateEqual2 but its own numbered targets, so parsing continues along a separate chain. Every
 * visit method constructs the next state from the symbol, with this state as its previous link and
 * the shared factory. Operands here are limited to the additive level and below, since no
 * relational, logical, not or case transition is defined in this class. stack() lists the left
 * expression and the = token.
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

public class StateEqual3 extends StackState<Equal, StackState<Expression<?>, ? extends State>> {
    /**
     * The constructor only stores the factory, node and prev in the superclass; the left
     * expression stays reachable through getPrev().
     */
    public StateEqual3(QueryRules factory, Equal node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> arg) {
        // The right operand is taken at most at additive level, through state 46.
        return new StateAdditiveExpressionOfAny46(getFactory(), arg, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> arg) {
        return new StateMultiplicativeExpressionOfAny50(getFactory(), arg, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> arg) {
        return new StateUnaryExpressionOfAny60(getFactory(), arg, this);
    }

    @Override
    public State visitMinus(Minus arg) {
        return new StateMinus70(getFactory(), arg, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> arg) {
        return new StateAtomicExpressionOfAny60(getFactory(), arg, this);
    }

    @Override
    public State visitLPar(LPar arg) {
        // A left parenthesis goes to state 91, where a bracketed operand continues.
        return new StateLPar91(getFactory(), arg, this);
    }

    @Override
    public State visitIdentifier(Identifier arg) {
        return new StateIdentifier62(getFactory(), arg, this);
    }

    @Override
    public State visitToken$(@Named("count") Token arg) {
        // These five methods all take Token; their names and @Named values keep count, sum, avg,
        // min and max separate.
        return new StateToken$60(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token arg) {
        return new StateToken$$60(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token arg) {
        return new StateToken$$$60(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token arg) {
        return new StateToken$$$$60(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token arg) {
        return new StateToken$$$$$60(getFactory(), arg, this);
    }

    @Override
    public State visitObject(java.lang.Object arg) {
        return new StateObject60(getFactory(), arg, this);
    }

    @Override
    public State visitDouble(java.lang.Double arg) {
        return new StateDouble60(getFactory(), arg, this);
    }

    @Override
    public State visitLong(java.lang.Long arg) {
        return new StateLong60(getFactory(), arg, this);
    }

    @Override
    public State visitString(java.lang.String arg) {
        return new StateString60(getFactory(), arg, this);
    }

    @Override
    public State visitTrue(True arg) {
        return new StateTrue60(getFactory(), arg, this);
    }

    @Override
    public State visitFalse(False arg) {
        return new StateFalse60(getFactory(), arg, this);
    }

    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> st = getPrev();
        // Returns [left expression, Equal token], bottom-up. Arrays.asList makes the list fixed in
        // size.
        return Arrays.asList(st.getNode(), getNode());
    }
}
