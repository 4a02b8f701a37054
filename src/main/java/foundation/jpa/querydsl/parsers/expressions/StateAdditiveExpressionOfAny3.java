package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * Additive expression state ending on a closing parenthesis, "or" or "and". It differs from the
 * other single-node states only in its successors and closing symbols.
 */
public class StateAdditiveExpressionOfAny3 extends StackState<Expression<?>, State> {
    public StateAdditiveExpressionOfAny3(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces via is1 first, then replays the parenthesis on the returned state, so the enclosing
     * parenthesized rule sees a relational expression.
     */
    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitRPar(symbol);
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

    /**
     * Comparison symbols shift, keeping this state below as the left operand.
     */
    @Override
    public State visitEqual(Equal symbol) {
        return new StateEqual3(getFactory(), symbol, this);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) {
        return new StateExclEqual3(getFactory(), symbol, this);
    }

    @Override
    public State visitIs(final Is symbol) {
        return new StateIs3(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(final Not symbol) {
        return new StateNot12(getFactory(), symbol, this);
    }

    @Override
    public State visitIn(final In symbol) {
        return new StateIn4(getFactory(), symbol, this);
    }

    @Override
    public State visitTilda(final Tilda symbol) {
        return new StateTilda3(getFactory(), symbol, this);
    }

    @Override
    public State visitGt(final Gt symbol) {
        return new StateGt3(getFactory(), symbol, this);
    }

    @Override
    public State visitLt(final Lt symbol) {
        return new StateLt3(getFactory(), symbol, this);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) {
        return new StateGtEqual3(getFactory(), symbol, this);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) {
        return new StateLtEqual3(getFactory(), symbol, this);
    }

    /**
     * Shifting arithmetic first gives addition precedence over comparison.
     */
    @Override
    public State visitPlus(final Plus symbol) {
        return new StatePlus3(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus27(getFactory(), symbol, this);
    }

    /**
     * One stack element, the node itself.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
