/*
 * Parser state reached once an expression has been followed by a > symbol, with that expression's
 * state as prev. Every override shifts and none reduces. The incoming symbol, a reduced expression
 * nonterminal or a terminal such as Minus, LPar, Identifier, a named token or a literal, is
 * wrapped in a new state whose prev is this one. The right-hand operand is then parsed on top of
 * this state, while the left expression and Gt stay reachable through the prev links.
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

public class StateGt1 extends StackState<Gt, StackState<Expression<?>, ? extends State>> {

    /**
     * prev is typed as a StackState holding an Expression, which lets stack() read the left
     * operand's node without a cast.
     */
    public StateGt1(QueryRules factory, Gt node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        // A whole additive expression was reduced to the right of >. The new state keeps this Gt
        // state as prev, so its chain runs additive expression, Gt, left expression.
        return new StateAdditiveExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny9(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus13(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar25(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier11(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$11(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$11(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$11(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$11(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$11(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject11(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble11(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        // For a > 5 with 5 arriving as a Long, StateLong11 is pushed with this state as prev, and
        // parsing of the literal continues from there.
        return new StateLong11(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString11(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue11(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse11(getFactory(), symbol, this);
    }

    /**
     * Returns the two slots this state covers in order, left expression then Gt, for example [a,
     * >] for a > 5.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> stack1 = getPrev();
        return Arrays.asList(new Object[]{stack1.getNode(), getNode()});
    }

}
