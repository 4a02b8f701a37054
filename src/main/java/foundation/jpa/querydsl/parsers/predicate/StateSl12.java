/*
 * Shift-only parser state for an Sl symbol that follows an Expression, with the same transitions
 * as the other Sl states in this package. Every visit pushes a new state with this one as prev.
 * The successor classes, all in the 60 family apart from StateUnaryExpressionOfAny167,
 * StateMinus70, StateLPar91 and StateIdentifier62, are the only difference from those states.
 * Which Sl state the parser reached therefore decides which set of successors handles the
 * right-hand operand.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * prev is typed as an Expression state, which lets stack read the left operand without a cast.
 */
public class StateSl12
    extends StackState<
        Sl,
        StackState<Expression<?>, ? extends State>
    > {

    public StateSl12(
        QueryRules factory,
        Sl node,
        StackState<Expression<?>, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * This receives a reduced unary expression passed back by a reduction above this state and
     * shifts it. It is not reached by a raw token.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny167(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus70(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny60(getFactory(), symbol, this);
    }

    /**
     * An opening parenthesis starts a nested operand. Its state keeps this one as prev, so the
     * parenthesised result later comes back here through one of the expression visit methods.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar91(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier62(getFactory(), symbol, this);
    }

    /**
     * The five aggregate Token methods differ only in the Named value (count, sum, avg, min, max)
     * and in the successor class each creates.
     */
    @Override
    public State visitToken$(@Named(value = "count") Token symbol) {
        return new StateToken$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$60(getFactory(), symbol, this);
    }

    /**
     * Literal values get one successor class per kind, so a later reduction can tell an Object,
     * Double, Long, String, True or False operand apart by state.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject60(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble60(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong60(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString60(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue60(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse60(getFactory(), symbol, this);
    }

    /**
     * Lists the left Expression node and then this Sl node, oldest first. The list is fixed-size
     * because it comes from Arrays.asList.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> newPrev = getPrev();
        return Arrays.asList(
            newPrev.getNode(),
            getNode()
        );
    }
}
