/*
 * Parser state for an additive expression pushed directly on some earlier state, with no
 * comparison operator before it. A following Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual
 * or LtEqual symbol is shifted into a new state that keeps this one as its prev. Plus and Minus
 * are shifted too, extending the expression. Else, When, Or and And end it: the factory's is1
 * method wraps the lone node as a relational expression, the previous state takes it, and the
 * symbol is replayed on the state that results.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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

public
class StateAdditiveExpressionOfAny95
        extends StackState<Expression<?>, State>
{

    public StateAdditiveExpressionOfAny95(
            SelectRules factory,
            Expression<?> node,
            State prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol)
            throws UnexpectedInputException
    {
        State prev_1 = getPrev();
        // Only one link is popped here, unlike the three-link reductions after a comparison
        // operator, because no operator precedes this node.
        return prev_1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol)
            throws UnexpectedInputException
    {
        State prev_1 = getPrev();
        return prev_1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol)
            throws UnexpectedInputException
    {
        State prev_1 = getPrev();
        return prev_1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol)
            throws UnexpectedInputException
    {
        State prev_1 = getPrev();
        return prev_1.visitRelationalExpressionOfAny(getFactory().is1(getNode())).visitAnd(symbol);
    }

    /**
     * Shifting Equal defers the reduction, so a Equal b later builds a three-part comparison with
     * this node as its left side.
     */
    @Override
    public State visitEqual(Equal symbol) {
        return new StateEqual6(getFactory(), symbol, this);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) {
        return new StateExclEqual6(getFactory(), symbol, this);
    }

    @Override
    public State visitIs(Is symbol) {
        return new StateIs6(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot99(getFactory(), symbol, this);
    }

    @Override
    public State visitIn(In symbol) {
        return new StateIn11(getFactory(), symbol, this);
    }

    @Override
    public State visitTilda(Tilda symbol) {
        return new StateTilda6(getFactory(), symbol, this);
    }

    @Override
    public State visitGt(Gt symbol) {
        return new StateGt6(getFactory(), symbol, this);
    }

    @Override
    public State visitLt(Lt symbol) {
        return new StateLt6(getFactory(), symbol, this);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) {
        return new StateGtEqual6(getFactory(), symbol, this);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) {
        return new StateLtEqual6(getFactory(), symbol, this);
    }

    /**
     * Shifting Plus lets a + b keep growing the additive expression before any comparison operator
     * is considered.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus34(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus216(getFactory(), symbol, this);
    }

    /**
     * A single-element list holding just this node.
     */
    public List<Object> stack() {
        return Arrays.<Object>asList(getNode());
    }
}
