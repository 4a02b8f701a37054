/*
 * Parser stack state for an Sl symbol above an expression, expecting the operand on its right.
 * Shifting a terminal creates a successor state that keeps this object as its prev link, extending
 * the stack by one. The unary- and atomic-expression handlers are gotos, reached when reductions
 * above return those nonterminals here. It matches the other Sl states shown in stack shape and
 * handler set; what differs is the set of successor classes, which determines how the operand is
 * parsed from this position.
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

public class StateSl17 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {
    public StateSl17(OrderRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // Goto once a unary expression after the Sl has been reduced back to this state; Sl and
        // the preceding expression remain below it.
        return new StateUnaryExpressionOfAny193(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // The minus sign is shifted, so an operand like -x is handled in a new state chained above
        // this one.
        return new StateMinus136(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        // Goto for an atomic expression reduced onto this state.
        return new StateAtomicExpressionOfAny110(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar172(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier114(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // The tokens named count, sum, avg, min and max are shifted into five separate states, one
        // per keyword.
        return new StateToken$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literals of type Object, Double, Long, String, True and False are shifted without
        // conversion, each into its own state class.
        return new StateObject110(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble110(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong110(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString110(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue110(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse110(getFactory(), symbol, this);
    }

    /**
     * Expression and Sl, bottom first.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev = getPrev();
        // Returns a new two-element fixed-size list, prev node first; changing its size throws.
        return Arrays.asList(prev.getNode(), getNode());
    }
}
