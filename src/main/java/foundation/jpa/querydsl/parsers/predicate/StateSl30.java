/*
 * Stands for an Sl that sits on top of an expression on the parse stack and maps each allowed next
 * symbol to a new state. Each visit call returns a fresh object linked back to this one as prev,
 * so the stack is a chain built by prepending and read back through getPrev. The numbered
 * successors chosen here differ from those in StateSl3 and StateSl4. The same input symbol
 * therefore lands in a different state depending on which Sl state precedes it. The factory passes
 * unchanged to every successor.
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

public class StateSl30 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {
    public StateSl30(QueryRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
        // This class declares no fields of its own, so a state is fully described by the factory,
        // node and prev handed to StackState here.
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny247(this.getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        // A Minus is pushed with this Sl directly beneath it, still reachable as the new state's
        // prev.
        return new StateMinus246(this.getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny205(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar295(this.getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier214(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(final @Named("count") Token symbol) {
        return new StateToken$205(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(final @Named("sum") Token symbol) {
        return new StateToken$$205(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$205(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$205(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$205(this.getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol) {
        // Object, Double, Long and String each have a separate method, so a Long 5 and a Double
        // 5.0 are routed to different successor states.
        return new StateObject205(this.getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble205(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong205(this.getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString205(this.getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue205(this.getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse205(this.getFactory(), symbol, this);
    }

    /**
     * Yields the left expression and then this Sl, in stack order. The cast is safe because the
     * constructor types prev as an expression state.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>)
            this.getPrev();
        // Each call builds a new two-element list over a new array, so setting an element changes
        // only that list and never the nodes held by the states.
        return Arrays.asList((Object) previous.getNode(), this.getNode());
    }
}
