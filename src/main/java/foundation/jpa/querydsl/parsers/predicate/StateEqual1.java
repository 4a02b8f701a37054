/*
 * Reads the right-hand operand after an expression and an = sign. Each visit method wraps a
 * finished symbol in a numbered state whose previous link is this one and returns it with the same
 * factory. The symbols covered are additive, multiplicative and unary expressions, minus, a left
 * parenthesis, identifiers, the five aggregate tokens, and Long, Double, String, Object, True and
 * False values. This class defines no transition for relational, logical, not or case symbols, so
 * from here the operand is at additive level or below.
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

public class StateEqual1 extends StackState<Equal, StackState<Expression<?>, ? extends State>> {
    /**
     * prev is the state holding the left-hand expression. stack() returns it as the first entry.
     */
    public StateEqual1(QueryRules factory, Equal node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> arg) {
        // An additive expression is the widest symbol this state accepts as the right operand.
        return new StateAdditiveExpressionOfAny9(getFactory(), arg, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> arg) {
        return new StateMultiplicativeExpressionOfAny9(getFactory(), arg, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> arg) {
        return new StateUnaryExpressionOfAny11(getFactory(), arg, this);
    }

    @Override
    public State visitMinus(Minus arg) {
        return new StateMinus13(getFactory(), arg, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> arg) {
        return new StateAtomicExpressionOfAny11(getFactory(), arg, this);
    }

    @Override
    public State visitLPar(LPar arg) {
        return new StateLPar25(getFactory(), arg, this);
    }

    @Override
    public State visitIdentifier(Identifier arg) {
        return new StateIdentifier11(getFactory(), arg, this);
    }

    @Override
    public State visitToken$(@Named("count") Token arg) {
        // count, sum, avg, min and max all come in as Token, so each needs its own method name and
        // target state to be kept apart.
        return new StateToken$11(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token arg) {
        return new StateToken$$11(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token arg) {
        return new StateToken$$$11(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token arg) {
        return new StateToken$$$$11(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token arg) {
        return new StateToken$$$$$11(getFactory(), arg, this);
    }

    @Override
    public State visitObject(java.lang.Object arg) {
        return new StateObject11(getFactory(), arg, this);
    }

    @Override
    public State visitDouble(java.lang.Double arg) {
        return new StateDouble11(getFactory(), arg, this);
    }

    @Override
    public State visitLong(java.lang.Long arg) {
        return new StateLong11(getFactory(), arg, this);
    }

    @Override
    public State visitString(java.lang.String arg) {
        return new StateString11(getFactory(), arg, this);
    }

    @Override
    public State visitTrue(True arg) {
        return new StateTrue11(getFactory(), arg, this);
    }

    @Override
    public State visitFalse(False arg) {
        return new StateFalse11(getFactory(), arg, this);
    }

    public List<Object> stack() {
        // For a left expression e, the result is [e, Equal token], a fixed-size list of two
        // entries.
        StackState<Expression<?>, ? extends State> st = getPrev();
        return Arrays.asList(st.getNode(), getNode());
    }
}
