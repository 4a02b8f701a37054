/*
 * Takes each finished symbol that can follow the else and wraps it in a new numbered state whose
 * previous link is this one. It then returns that state, so the chain grows by one link per
 * symbol. The QueryRules factory given to the constructor is passed unchanged to every new state.
 * Unlike the states after an = sign, this one accepts full expressions: logical or and and,
 * relational, a not token and a nested case. stack() later reads the pending case symbols back out
 * of the chain.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Else;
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
import java.util.function.UnaryOperator;

/**
 * Parser state reached after the else keyword of a case expression. The typed chain of previous
 * states records what lies below it: a unary operator, the case value and the case node, so
 * stack() can walk back without casts.
 */
public class StateElse5 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {
    /**
     * prev must be the operator state, which in turn sits on the case value and case node. The
     * generic parameter fixes that depth at compile time, and stack() depends on it.
     */
    public StateElse5(QueryRules factory, Else node, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> arg) {
        // An expression of any type, the widest symbol accepted here, leads to state 108. This is
        // what lets the else branch be a whole expression.
        return new StateExpressionOfAny108(getFactory(), arg, this);
    }

    @Override
    public State visitCase(Case arg) {
        // A nested case is accepted here, so case forms can appear inside an else branch.
        return new StateCase15(getFactory(), arg, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> arg) {
        return new StateLogicalOrExpressionOfAny15(getFactory(), arg, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> arg) {
        return new StateLogicalAndExpressionOfAny16(getFactory(), arg, this);
    }

    @Override
    public State visitNot(Not arg) {
        // A not token is taken here, unlike in the StateEqual states, so the else branch may begin
        // with a negation.
        return new StateNot19(getFactory(), arg, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> arg) {
        return new StateRelationalExpressionOfAny17(getFactory(), arg, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> arg) {
        return new StateAdditiveExpressionOfAny24(getFactory(), arg, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> arg) {
        return new StateMultiplicativeExpressionOfAny26(getFactory(), arg, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> arg) {
        return new StateUnaryExpressionOfAny32(getFactory(), arg, this);
    }

    @Override
    public State visitMinus(Minus arg) {
        return new StateMinus35(getFactory(), arg, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> arg) {
        return new StateAtomicExpressionOfAny32(getFactory(), arg, this);
    }

    @Override
    public State visitLPar(LPar arg) {
        return new StateLPar54(getFactory(), arg, this);
    }

    @Override
    public State visitIdentifier(Identifier arg) {
        return new StateIdentifier33(getFactory(), arg, this);
    }

    /**
     * count, sum, avg, min and max all arrive with the same parameter type, Token. Overloading
     * cannot tell them apart, so each has its own method name and its own target state.
     */
    @Override
    public State visitToken$(@Named("count") Token arg) {
        return new StateToken$32(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token arg) {
        return new StateToken$$32(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token arg) {
        return new StateToken$$$32(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token arg) {
        return new StateToken$$$$32(getFactory(), arg, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token arg) {
        return new StateToken$$$$$32(getFactory(), arg, this);
    }

    @Override
    public State visitObject(java.lang.Object arg) {
        return new StateObject32(getFactory(), arg, this);
    }

    @Override
    public State visitDouble(java.lang.Double arg) {
        return new StateDouble32(getFactory(), arg, this);
    }

    @Override
    public State visitLong(java.lang.Long arg) {
        return new StateLong32(getFactory(), arg, this);
    }

    @Override
    public State visitString(java.lang.String arg) {
        return new StateString32(getFactory(), arg, this);
    }

    @Override
    public State visitTrue(True arg) {
        return new StateTrue32(getFactory(), arg, this);
    }

    @Override
    public State visitFalse(False arg) {
        return new StateFalse32(getFactory(), arg, this);
    }

    /**
     * Returns the symbols of the case rule from the bottom up: case node, case value,
     * operator, then this else token. The list has four entries in that order whatever the input.
     */
    public List<Object> stack() {
        // Each getPrev() result is typed one level narrower than the last. The third one therefore
        // yields a StackState of Case whose node is the case object.
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> st = getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> value = st.getPrev();
        StackState<Case, ? extends State> caseKeyword = value.getPrev();
        // Arrays.asList gives a fixed-size list backed by the array: entries can be read or set,
        // but add or remove throws UnsupportedOperationException.
        return Arrays.asList(
                caseKeyword.getNode(),
                value.getNode(),
                st.getNode(),
                getNode() // else token
        );
    }
}
