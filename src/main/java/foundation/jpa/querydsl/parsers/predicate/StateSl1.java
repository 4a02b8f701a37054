/*
 * Parser state entered when an Sl symbol has been shifted on top of a state holding an Expression;
 * it only shifts and never reduces. Each visit method pushes one new state, picked by the kind of
 * symbol that follows, with this state as its prev. This keeps the chain of left expression, Sl
 * and next symbol intact for a later reduction to read back. stack reports the two nodes this
 * state covers.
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
 * The bound on prev requires the state under Sl to carry an Expression, which lets stack read that
 * node without a cast.
 */
public class StateSl1
    extends StackState<
        Sl,
        StackState<Expression<?>, ? extends State>
    > {

    public StateSl1(
        QueryRules factory,
        Sl node,
        StackState<Expression<?>, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * This takes a value that has already been reduced, not a raw token. A reduction higher on the
     * stack hands its result back to this state, in the same way StateRelationalExpressionOfAny7
     * hands its result down, and the result is shifted like any other symbol.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny21(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A leading Minus is shifted on its own state, so a negated operand can follow the Sl.
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    /**
     * The five Token methods differ only in the Named value on their parameter: count, sum, avg,
     * min and max. Each one leads to its own successor state.
     */
    @Override
    public State visitToken$(@Named(value = "count") Token symbol) {
        return new StateToken$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$1(getFactory(), symbol, this);
    }

    /**
     * Each literal kind, whether Object, Double, Long, String, True or False, gets its own
     * successor state, so later reductions can tell them apart by state class.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue1(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse1(getFactory(), symbol, this);
    }

    /**
     * Returns the node of the Expression state beneath, then this Sl node, oldest first, as a
     * fixed-size Arrays.asList list.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> newPrev = getPrev();
        return Arrays.asList(
            newPrev.getNode(),
            getNode()
        );
    }
}
