/*
 * Parser state reached when an opening parenthesis is shifted directly after a Not symbol, so the
 * top of the stack reads Not then LPar. Each visit method is a transition. It receives the next
 * symbol or a value built by a reduction, wraps it in a new state whose prev link is this object,
 * and returns that state, so the chain of prev links forms the parse stack. The expression-level
 * visits, from ExpressionOfAny down to AtomicExpressionOfAny, accept values reduced inside the
 * parentheses. The token and literal visits start a new inner expression. stack() follows one prev
 * link back to report the symbols this position holds.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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

/**
 * The node is the LPar and prev is the state holding the Not; the type bound on prev lets stack()
 * read the Not without a cast.
 */
public class StateLPar3 extends StackState<LPar, StackState<Not, ? extends State>> {

    public StateLPar3(
        SelectRules factory,
        LPar node,
        StackState<Not, ? extends State> prev
    ) {
        // The SelectRules factory is passed unchanged through getFactory() to every state created
        // here.
        super(factory, node, prev);
    }

    /**
     * A complete inner ExpressionOfAny goes to StateExpressionOfAny7. This is the only target that
     * differs from StateLPar335, so what follows a finished inner expression depends on whether a
     * Not or a Token stood before the parenthesis.
     */
    @Override
    public State visitExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateExpressionOfAny7(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * A further Not inside the parentheses, as in not(not x), pushes StateNot4 on top of this
     * state.
     */
    @Override
    public State visitNot(Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * A nested parenthesis, as in not((a)), cannot reuse StateLPar3, because that class requires a
     * Not state as prev and the symbol below is now this LPar; it pushes StateLPar5 instead.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Literal values (Object, Double, Long, String, True, False) each push their own state, which
     * carries the raw value as its node.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    /**
     * The symbols are returned bottom first; for not( the list is [Not node, LPar node].
     */
    public List<Object> stack() {
        StackState<Not, ? extends State> stack1 = getPrev();
        // Only two symbols belong to this position.
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
