/*
 * Parser state for an additive expression on top of an LtEqual symbol and a left-hand expression.
 * On Else, When, Or or And it collapses those three entries through the factory's is method into
 * one relational expression. It feeds that expression to the state found below them and then
 * replays the token on the state that comes back. A Plus or Minus is shifted instead, so a longer
 * sum on the right side is built first. Each visit returns the next current state, and no entries
 * are changed in place.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny156 extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny156(OrderRules factory, Expression<?> node, StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }


    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // The chain is followed down: this node, then LtEqual, then the left expression. The third
        // getPrev yields the state that owns the reduced result.
        var binary$state = getPrev();
        var whens$state1 = binary$state.getPrev();
        var prev$state1 = whens$state1.getPrev();
        // The arguments are in stack order (left expression, operator, right expression). The
        // token is forwarded afterwards because only the lower state knows whether Else may follow
        // a relational expression.
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is(whens$state1.getNode(), binary$state.getNode(), getNode()))
                            .visitElse(symbol);
    }


    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        var binary$state = getPrev();
        var whens$state1 = binary$state.getPrev();
        var prev$state1 = whens$state1.getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is(whens$state1.getNode(), binary$state.getNode(), getNode()))
                            .visitWhen(symbol);
    }


    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var binary$state = getPrev();
        var whens$state1 = binary$state.getPrev();
        var prev$state1 = whens$state1.getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is(whens$state1.getNode(), binary$state.getNode(), getNode()))
                            .visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var binary$state = getPrev();
        var whens$state1 = binary$state.getPrev();
        var prev$state1 = whens$state1.getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is(whens$state1.getNode(), binary$state.getNode(), getNode()))
                            .visitAnd(symbol);
    }


    @Override
    public State visitPlus(Plus symbol) {
        // The shifted state keeps this one as its predecessor, so the pending comparison stays
        // reachable until the sum ends.
        return new StatePlus42(getFactory(), symbol, this);
    }


    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus281(getFactory(), symbol, this);
    }


    /**
     * The list is built fresh on each call from the three linked nodes, bottom entry first.
     */
    public List<Object> stack() {
        var binary$state = getPrev();
        var whens$state1 = binary$state.getPrev();
        return Arrays.asList(whens$state1.getNode(), binary$state.getNode(), getNode());
    }
}
