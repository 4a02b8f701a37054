/*
 * Shift-only parser state holding an Sl symbol above an Expression state. For each acceptable next
 * symbol, whether an operand already reduced, Minus, a parenthesis, an identifier, an aggregate
 * token or a literal, it constructs one successor with this state as prev. Its successors are
 * mostly in the 131 family, with StateUnaryExpressionOfAny227, StateMinus157, StateLPar194 and
 * StateIdentifier136 as the exceptions. That class choice is what separates it from the other Sl
 * states in this package.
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
 * With the generic bounds, the state under Sl must carry an Expression, and stack reads that node
 * directly.
 */
public class StateSl21
    extends StackState<
        Sl,
        StackState<Expression<?>, ? extends State>
    > {

    public StateSl21(
        QueryRules factory,
        Sl node,
        StackState<Expression<?>, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * The symbol here is a reduced unary expression returned to this state by a reduction higher
     * up, then shifted.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny227(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus157(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny131(getFactory(), symbol, this);
    }

    /**
     * A parenthesis shifts into a state that parses a nested operand, whose result later comes
     * back to this state.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar194(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier136(getFactory(), symbol, this);
    }

    /**
     * These five Token methods differ only by their Named value (count, sum, avg, min, max) and by
     * the successor each builds.
     */
    @Override
    public State visitToken$(@Named(value = "count") Token symbol) {
        return new StateToken$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$131(getFactory(), symbol, this);
    }

    /**
     * Literal kinds from Object to False each shift into a separate successor class.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject131(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble131(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong131(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString131(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue131(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse131(getFactory(), symbol, this);
    }

    /**
     * Gives the Expression node beneath, then this Sl node, oldest first, in a fixed-size
     * Arrays.asList list.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> newPrev = getPrev();
        return Arrays.asList(
            newPrev.getNode(),
            getNode()
        );
    }
}
