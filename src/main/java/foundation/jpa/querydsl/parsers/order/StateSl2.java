/*
 * Parser stack state where an Sl symbol lies on an expression and the operand after it is still to
 * come. Every terminal handler shifts by making a new state with this one as its prev link. Unary
 * and atomic expressions come back as gotos after reductions above. The other Sl states shown
 * share this stack shape and set of handlers and differ only in the successor classes they build,
 * so which Sl state is on the stack decides how the following operand is parsed.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

public class StateSl2 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {
    public StateSl2(OrderRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // Goto after a unary expression above this state has been reduced; the new state keeps the
        // Sl and the left expression underneath.
        return new StateUnaryExpressionOfAny47(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // Minus is shifted here, starting a state chain for a negated operand such as -x.
        return new StateMinus2(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        // Goto for an atomic expression handed back to this state.
        return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar2(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The keywords named count, sum, avg, min and max each shift into a dedicated state.
        return new StateToken$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Object, Double, Long, String, True and False symbols are pushed as they arrive, each
        // into its own state.
        return new StateObject2(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue2(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse2(getFactory(), symbol, this);
    }

    /**
     * Expression then Sl, bottom first.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev = getPrev();
        // Fresh fixed-size list on each call, with the prev expression before the Sl.
        return Arrays.asList(prev.getNode(), getNode());
    }
}
