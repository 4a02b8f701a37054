/*
 * Parser stack state in which an Sl symbol rests on an expression and waits for the operand to its
 * right. Terminal handlers shift by constructing successor states that keep this one as prev, so
 * the linked prev chain is the parse stack. The unary- and atomic-expression handlers are gotos
 * used when reductions above return to this state. In handlers and stack shape it is the same as
 * the other Sl states shown; only the successor classes differ, and those decide how the operand
 * is parsed from here.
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

public class StateSl20 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {
    public StateSl20(OrderRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // Goto once a unary expression after the Sl has been reduced onto this state; the Sl and
        // the earlier expression stay below the new state.
        return new StateUnaryExpressionOfAny216(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A leading minus is shifted, giving a negated operand like -x its own state chain above
        // this one.
        return new StateMinus154(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        // Goto for an atomic expression returned here by a reduction.
        return new StateAtomicExpressionOfAny128(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar191(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier133(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        // Each of the tokens named count, sum, avg, min and max is shifted into a separate state.
        return new StateToken$$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$128(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literals of type Object, Double, Long, String, True and False are shifted unchanged, one
        // state class each.
        return new StateObject128(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble128(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong128(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString128(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue128(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse128(getFactory(), symbol, this);
    }

    /**
     * Expression and Sl, bottom first.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev = getPrev();
        // Builds a new two-element fixed-size list on every call, expression first.
        return Arrays.asList(prev.getNode(), getNode());
    }
}
