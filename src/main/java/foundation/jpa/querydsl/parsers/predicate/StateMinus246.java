/*
 * Parser state for a Minus that may sit on any State, keeping only that Minus node as its stack
 * content. Each visit method reacts to one incoming symbol kind by constructing a successor state.
 * The successor gets the shared QueryRules factory and this state as predecessor, so the states
 * link back through everything read so far. Repeated Minus symbols loop back into StateMinus246.
 * Other symbols move to states numbered 205, 214, 239 or 295.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * With a plain State as predecessor and no multiplicative-expression transition, this state
 * accepts only what can follow a single leading Minus.
 */
public class StateMinus246 extends StackState<Minus, State> {
    public StateMinus246(QueryRules factory, Minus node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        // A unary expression after the Minus leads to StateUnaryExpressionOfAny239, with this
        // state passed in as its predecessor.
        return new StateUnaryExpressionOfAny239(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // Consecutive signs such as "- - x" chain one StateMinus246 per Minus, each pointing to
        // the one before it.
        return new StateMinus246(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateAtomicExpressionOfAny205(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar295(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier214(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The count token is one of five Token visits told apart by @Named; sum, avg, min and max
        // each reach their own state with suffix 205.
        return new StateToken$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$205(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literal dispatch is by Java type: Object, Double, Long, String, True and False each map
        // to a distinct successor.
        return new StateObject205(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble205(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong205(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString205(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue205(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse205(getFactory(), symbol, this);
    }

    /**
     * Only the Minus node belongs to this state's stack slice.
     */
    public List<Object> stack() {
        // The result is a fixed-size list with the Minus at index 0.
        return Arrays.asList(getNode());
    }
}
