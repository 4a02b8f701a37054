/*
 * Parser state for an additive expression whose reduction is triggered by WHEN, OR or AND. On
 * those symbols the node is turned into a relational expression through the factory's is1, the
 * predecessor state takes that result, and the symbol is replayed on the state it returns. Each
 * comparison operator, plus and minus instead pushes a new state that links back to this one.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

/**
 * The node sits on top of the stack, and prev is the state beneath it that receives the reduced
 * result.
 */
public class StateAdditiveExpressionOfAny2 extends StackState<Expression<?>, State> {
    public StateAdditiveExpressionOfAny2(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(final When symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // The order matters: the goto on the predecessor must come before WHEN is visited, because
        // only the state reached after the reduction knows what follows a complete relational
        // expression. For "a when", a is reduced to is1(a) first, and then WHEN is processed
        // there.
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitEqual(Equal symbol) {
        // Shift to an Equal state linked back to this one; that state and its successors read this
        // node as the left side.
        return new StateEqual2(getFactory(), symbol, this);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) {
        return new StateExclEqual2(getFactory(), symbol, this);
    }

    @Override
    public State visitIs(final Is symbol) {
        return new StateIs2(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(final Not symbol) {
        return new StateNot7(getFactory(), symbol, this);
    }

    @Override
    public State visitIn(final In symbol) {
        return new StateIn2(getFactory(), symbol, this);
    }

    @Override
    public State visitTilda(final Tilda symbol) {
        return new StateTilda2(getFactory(), symbol, this);
    }

    @Override
    public State visitGt(final Gt symbol) {
        return new StateGt2(getFactory(), symbol, this);
    }

    @Override
    public State visitLt(final Lt symbol) {
        return new StateLt2(getFactory(), symbol, this);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) {
        return new StateGtEqual2(getFactory(), symbol, this);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) {
        return new StateLtEqual2(getFactory(), symbol, this);
    }

    @Override
    public State visitPlus(final Plus symbol) {
        // Plus and minus shift, so the expression keeps growing, as in "a + b", before any
        // comparison or reduction.
        return new StatePlus2(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus8(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
