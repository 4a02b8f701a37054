/*
 * Parser state for a single additive expression whose expected followers are When, Or and And, or
 * a comparison or arithmetic symbol. When, Or and And reduce this node alone through the factory's
 * is1 method into a relational expression. That expression is passed to the predecessor state, and
 * the state returned then receives the same token. Comparison symbols, Not, In, Tilda, Plus and
 * Minus are shifted, which creates a state linked back to this one. A reduction for those tokens
 * would instead discard the chance to combine this node with a right operand.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny2 extends StackState<Expression<?>, State> {
    public StateAdditiveExpressionOfAny2(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }


    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // The reduction spans one entry, so the predecessor is used directly as the target state.
        var prev$state1 = getPrev();
        // The When token is not consumed during the reduction. It is re-dispatched so the next
        // state decides what When means after a relational expression.
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitWhen(symbol);
    }


    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var prev$state1 = getPrev();
        // Or has lower precedence than the comparison level, so the expression is closed as a
        // relational expression before Or is handled.
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var prev$state1 = getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitAnd(symbol);
    }


    @Override
    public State visitEqual(Equal symbol) {
        // Equal is shifted with this state as its predecessor, leaving the node in place as the
        // left operand.
        return new StateEqual2(getFactory(), symbol, this);
    }


    @Override
    public State visitExclEqual(ExclEqual symbol) {
        return new StateExclEqual2(getFactory(), symbol, this);
    }


    @Override
    public State visitIs(Is symbol) {
        return new StateIs2(getFactory(), symbol, this);
    }


    @Override
    public State visitNot(Not symbol) {
        // Not continues the expression here rather than ending it, so the following tokens are
        // read as part of the same comparison.
        return new StateNot7(getFactory(), symbol, this);
    }


    @Override
    public State visitIn(In symbol) {
        return new StateIn2(getFactory(), symbol, this);
    }


    @Override
    public State visitTilda(Tilda symbol) {
        return new StateTilda2(getFactory(), symbol, this);
    }


    @Override
    public State visitGt(Gt symbol) {
        return new StateGt2(getFactory(), symbol, this);
    }


    @Override
    public State visitLt(Lt symbol) {
        return new StateLt2(getFactory(), symbol, this);
    }


    @Override
    public State visitGtEqual(GtEqual symbol) {
        return new StateGtEqual2(getFactory(), symbol, this);
    }


    @Override
    public State visitLtEqual(LtEqual symbol) {
        return new StateLtEqual2(getFactory(), symbol, this);
    }


    @Override
    public State visitPlus(Plus symbol) {
        // Shifting Plus keeps the sum growing. For example, a + b < c adds b before Lt is reached.
        return new StatePlus2(getFactory(), symbol, this);
    }


    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus8(getFactory(), symbol, this);
    }


    public List<Object> stack() {
        // Returns a one-element list with this node, matching the single entry that is1 reduces.
        return Arrays.asList(getNode());
    }
}
