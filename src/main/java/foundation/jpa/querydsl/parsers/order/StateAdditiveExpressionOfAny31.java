/*
 * Parser state for the top of a stack of expression, Tilda symbol and expression, reached once the
 * right operand's additive expression is complete. A When, Or or And lookahead triggers a reduce:
 * the three entries become one node through OrderRules.is, that node is given to the state two
 * links below through visitRelationalExpressionOfAny, and the lookahead is replayed there. Plus
 * and Minus are shifted, so the right operand keeps growing first.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic type guarantees at compile time that the two entries below are a Tilda and an
 * expression.
 */
public class StateAdditiveExpressionOfAny31 extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny31(OrderRules factory, Expression<?> node, StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // With stack [x, Tilda, y] and When next, is(x, Tilda, y) replaces all three entries. The
        // When is then re-dispatched, since a reduce consumes no input and the new state must
        // still act on it.
        StackState<Tilda, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        // Identical in shape to the When case; only the replayed token differs.
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        State state = state1.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is(state1.getNode(), state2.getNode(), this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // Shifting here rather than reducing makes additive operators bind tighter than the Tilda
        // comparison.
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus99(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Returns left operand, Tilda symbol and right operand, matching the argument order given
        // to is.
        StackState<Tilda, StackState<Expression<?>, ? extends State>> state2 = this.getPrev();
        StackState<Expression<?>, ? extends State> state1 = state2.getPrev();
        return Arrays.asList(state1.getNode(), state2.getNode(), this.getNode());
    }

}
