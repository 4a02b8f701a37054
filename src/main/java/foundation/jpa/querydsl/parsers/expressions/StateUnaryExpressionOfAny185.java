/*
 * Reduces a minus sign followed by a unary expression into one expression during shift-reduce
 * parsing. The state sits on top of a linked stack: its own node is the operand, and the entry
 * below holds the Minus. On each lookahead handled here, both entries are popped and combined
 * through the SelectRules factory. The result is passed to the state beneath them, and the same
 * lookahead is then replayed on whatever state that returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters fix the stack shape below this state as Minus then any state, so
 * getPrev() and getNode() need no casts.
 */
public class StateUnaryExpressionOfAny185 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {
    /**
     * Links this state above prev, so prev stays reachable for the reduction.
     */
    public StateUnaryExpressionOfAny185(SelectRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {super(factory, node, prev);}
    @Override
    public State visitThen(Then then) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prev = getPrev();
        // prevprev is the state that was current before the Minus was shifted, so handing it the
        // result pops both the Minus and the operand.
        State prevprev = prev.getPrev();
        // The reduction must run first, and the Then is forwarded to the returned state only
        // afterwards; the token is not consumed here, so skipping either step would lose the
        // result or the lookahead.
        return prevprev.visitUnaryExpressionOfAny(getFactory().<Expression<?>>is(
            prev.getNode(), getNode()
        )).visitThen(then);
    }
    @Override
    public State visitOr(Or or) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevprev = prev.getPrev();
        return prevprev.visitUnaryExpressionOfAny(getFactory().<Expression<?>>is(
            prev.getNode(), getNode()
        )).visitOr(or);
    }
    @Override
    public State visitAnd(And and) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevprev = prev.getPrev();
        return prevprev.visitUnaryExpressionOfAny(getFactory().<Expression<?>>is(
            prev.getNode(), getNode()
        )).visitAnd(and);
    }
    /**
     * With "- a + b", the Plus arrives while the stack holds Minus and a, so is(-, a) is built
     * before the Plus is handled and the minus binds only to a.
     */
    @Override
    public State visitPlus(Plus plus) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevprev = prev.getPrev();
        return prevprev.visitUnaryExpressionOfAny(getFactory().<Expression<?>>is(
            prev.getNode(), getNode()
        )).visitPlus(plus);
    }
    /**
     * For "- a - b" the second Minus first reduces the leading "- a", then is replayed as an
     * ordinary lookahead on the state holding that result.
     */
    @Override
    public State visitMinus(Minus minus) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevprev = prev.getPrev();
        return prevprev.visitUnaryExpressionOfAny(getFactory().<Expression<?>>is(
            prev.getNode(), getNode()
        )).visitMinus(minus);
    }
    @Override
    public State visitStar(Star star) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevprev = prev.getPrev();
        return prevprev.visitUnaryExpressionOfAny(getFactory().<Expression<?>>is(
            prev.getNode(), getNode()
        )).visitStar(star);
    }
    @Override
    public State visitSl(Sl sl) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevprev = prev.getPrev();
        return prevprev.visitUnaryExpressionOfAny(getFactory().<Expression<?>>is(
            prev.getNode(), getNode()
        )).visitSl(sl);
    }
    @Override
    public State visitToken$(@Named("%") Token token) throws UnexpectedInputException {
        StackState<Minus, ? extends State> prev = getPrev();
        State prevprev = prev.getPrev();
        return prevprev.visitUnaryExpressionOfAny(getFactory().<Expression<?>>is(
            prev.getNode(), getNode()
        )).visitToken$(token);
    }
    /**
     * Lists the two stacked nodes bottom-first, Minus then operand, in the same order the
     * reductions pass them to the factory.
     */
    public List<Object> stack() {
        StackState<Minus, ? extends State> prev = getPrev();
        return Arrays.asList(
            prev.getNode(), getNode()
        );
    }
}
