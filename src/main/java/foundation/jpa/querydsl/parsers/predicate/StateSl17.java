/*
 * Parser state holding an Sl symbol above an Expression. Like the other Sl states it only shifts,
 * and each visit method wraps the incoming symbol in a successor state linked back to this one.
 * Its successors come mostly from the 109 family, with StateUnaryExpressionOfAny192,
 * StateMinus135, StateLPar171 and StateIdentifier113 as the exceptions. They are what sets this
 * state apart from StateSl1 and its siblings, so grammar context is carried by class choice rather
 * than by any field.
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
 * The generic parameters state that the node is Sl and the state below holds an Expression, and
 * the parser depends on that pairing when it later unwinds prev links.
 */
public class StateSl17
    extends StackState<
        Sl,
        StackState<Expression<?>, ? extends State>
    > {

    public StateSl17(
        QueryRules factory,
        Sl node,
        StackState<Expression<?>, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * The argument here is a result already reduced higher on the stack, returned to this state as
     * a goto and shifted like a token.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny192(getFactory(), symbol, this);
    }

    /**
     * Minus gets its own successor so that a negated operand can follow the Sl.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus135(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar171(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier113(getFactory(), symbol, this);
    }

    /**
     * Each aggregate Token variant, marked by its Named value of count, sum, avg, min or max,
     * leads to a distinct successor.
     */
    @Override
    public State visitToken$(@Named(value = "count") Token symbol) {
        return new StateToken$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$109(getFactory(), symbol, this);
    }

    /**
     * From here to visitFalse, each literal kind maps to its own successor class, so no runtime
     * type check is needed after the shift.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject109(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble109(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong109(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString109(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue109(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse109(getFactory(), symbol, this);
    }

    /**
     * Returns the two nodes this state covers, the preceding expression and then Sl.
     */
    public List<Object> stack() {
        // The state beneath is typed to hold an Expression, so its node can be read directly.
        StackState<Expression<?>, ? extends State> newPrev = getPrev();
        return Arrays.asList(
            newPrev.getNode(),
            getNode()
        );
    }
}
