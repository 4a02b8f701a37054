/*
 * Shift-only parser state for an expression followed by >, linked to that expression's state as
 * prev. Each visit method pushes one new state holding the incoming symbol and pointing back to
 * this one, whether the symbol is a reduced expression or a terminal that starts the right-hand
 * operand. The successor classes, such as StateLong36 or StateLPar58, differ from those of
 * StateGt1, so the numbered suffix carries which grammar context the comparison sits in.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateGt2 extends StackState<Gt, StackState<Expression<?>, ? extends State>> {

    /**
     * All three arguments go straight to StackState. prev must hold the Expression on the left of
     * the >.
     */
    public StateGt2(QueryRules factory, Gt node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny31(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny30(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny36(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A Minus right after > begins a negated operand, so it is shifted rather than read as
        // subtraction.
        return new StateMinus39(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny36(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // An opening parenthesis starts a grouped right-hand operand. StateLPar58 keeps this state
        // as prev so the group is parsed on top of the comparison.
        return new StateLPar58(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The tokens labelled count, sum, avg, min and max each move to their own state with
        // suffix 36, keeping this state as prev.
        return new StateToken$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$36(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$36(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject36(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble36(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong36(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString36(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue36(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse36(getFactory(), symbol, this);
    }

    /**
     * Two entries: the left Expression taken from prev, then the Gt token, as in [a, >] for a > 1.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> stack1 = getPrev();
        return Arrays.asList(new Object[]{stack1.getNode(), getNode()});
    }

}
