/*
 * Parser state for a single additive expression sitting directly on an arbitrary lower state, with
 * no comparison operator yet. A RPar, Or or And lookahead closes it as a relational expression on
 * its own: OrderRules.is1 wraps the node, the state below takes it through
 * visitRelationalExpressionOfAny, and the lookahead is replayed there. Each relational symbol
 * (Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual) is shifted into its own state
 * that keeps this one as predecessor, so the expression becomes the left operand. Plus and Minus
 * are shifted too, extending the additive expression before any comparison.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Only one stack entry belongs to this state, so the predecessor is typed as plain State.
 */
public class StateAdditiveExpressionOfAny3 extends StackState<Expression<?>, State> {

    public StateAdditiveExpressionOfAny3(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State state = this.getPrev();
        // For stack [x] with RPar next, is1(x) replaces x, and the RPar is re-dispatched so the
        // enclosing state can match it; dropping that call would lose the token.
        return state.visitRelationalExpressionOfAny(getFactory().is1(this.getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State state = this.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is1(this.getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State state = this.getPrev();
        return state.visitRelationalExpressionOfAny(getFactory().is1(this.getNode())).visitAnd(symbol);
    }

    @Override
    public State visitEqual(Equal symbol) {
        // Shifting the operator keeps x as the left operand; the matching right-operand state
        // later reduces all three entries together.
        return new StateEqual3(getFactory(), symbol, this);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) {
        return new StateExclEqual3(getFactory(), symbol, this);
    }

    @Override
    public State visitIs(Is symbol) {
        return new StateIs3(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // Not is shifted here as a relational prefix rather than treated as a boolean operator, so
        // forms like x not in … can continue from this state.
        return new StateNot12(getFactory(), symbol, this);
    }

    @Override
    public State visitIn(In symbol) {
        return new StateIn4(getFactory(), symbol, this);
    }

    @Override
    public State visitTilda(Tilda symbol) {
        return new StateTilda3(getFactory(), symbol, this);
    }

    @Override
    public State visitGt(Gt symbol) {
        return new StateGt3(getFactory(), symbol, this);
    }

    @Override
    public State visitLt(Lt symbol) {
        return new StateLt3(getFactory(), symbol, this);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) {
        return new StateGtEqual3(getFactory(), symbol, this);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) {
        return new StateLtEqual3(getFactory(), symbol, this);
    }

    @Override
    public State visitPlus(Plus symbol) {
        // This Plus successor differs from the one used after a complete comparison, which keeps
        // the two stack shapes apart.
        return new StatePlus3(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus27(getFactory(), symbol, this);
    }

    /**
     * The list has a single entry because is1 reduces only this node.
     */
    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }

}
