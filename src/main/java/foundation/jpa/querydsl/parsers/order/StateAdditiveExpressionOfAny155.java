/*
 * Parser state for an additive expression that sits above a GtEqual symbol and a left-hand
 * expression, so the three top stack entries are expression, GtEqual, expression. On Else, When,
 * Or or And it reduces: it walks getPrev twice to reach the two lower entries, passes all three
 * nodes to the factory's is method, and hands the result to the state beneath them as a relational
 * expression. On Plus or Minus it shifts instead, pushing a new state linked back to this one. In
 * both cases the state that comes back becomes the parser's current state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny155 extends StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny155(OrderRules factory, Expression<?> node, StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }


    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        // The GtEqual entry is one link down, and the left-hand expression is two links down. The
        // state below those three takes the reduced value.
        var binary$state = getPrev();
        var whens$state1 = binary$state.getPrev();
        var prev$state1 = whens$state1.getPrev();
        // The reduction consumes no input, so the same Else is re-sent to the state that
        // visitRelationalExpressionOfAny returns. That state then decides how Else is handled.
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
        // Shifting here keeps the right operand open. For a >= b + c, the b + c part is finished
        // before is is called with all three nodes.
        return new StatePlus42(getFactory(), symbol, this);
    }


    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus281(getFactory(), symbol, this);
    }


    /**
     * Lists the node values of the three entries this state spans, deepest first. This is the same
     * order in which they are passed to is.
     */
    public List<Object> stack() {
        var binary$state = getPrev();
        var whens$state1 = binary$state.getPrev();
        return Arrays.asList(whens$state1.getNode(), binary$state.getNode(), getNode());
    }
}
