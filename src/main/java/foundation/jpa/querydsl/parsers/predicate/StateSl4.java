/*
 * Marks the point where an Sl has been read after an expression, and decides which state to push
 * for each of the fifteen symbols that may come next. Every visit method passes the shared
 * factory, the new symbol and this object to the successor's constructor, adding one link to the
 * stack. The previous entry is reached only through getPrev. The successor classes picked here are
 * numbered differently from those of the other Sl states, so each Sl state leads into its own set
 * of follow-up states.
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

public class StateSl4 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {
    /**
     * The constructor's prev type guarantees an expression node sits below this Sl, which is what
     * stack() reads.
     */
    public StateSl4(QueryRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        // Both expression visits take the same Expression<?> argument. The method name, chosen by
        // the caller, selects between the unary and atomic successors.
        return new StateUnaryExpressionOfAny92(this.getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus13(this.getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar25(this.getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(final @Named("count") Token symbol) {
        return new StateToken$11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(final @Named("sum") Token symbol) {
        return new StateToken$$11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol) {
        return new StateObject11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue11(this.getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse11(this.getFactory(), symbol, this);
    }

    /**
     * Returns the expression node below this Sl followed by the Sl node itself, two elements in
     * stack order. The cast cannot fail for objects made through the constructor, whose prev
     * parameter already has this type.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>)
            this.getPrev();
        return Arrays.asList((Object) previous.getNode(), this.getNode());
    }
}
