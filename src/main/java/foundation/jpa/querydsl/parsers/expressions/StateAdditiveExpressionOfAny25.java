/*
 * Parser state for an additive expression that a THEN, OR or AND ends. Reaching one of those
 * symbols reduces the node alone through the factory's is1 into a relational expression. The
 * predecessor's goto on that value gives the state on which the symbol is then replayed.
 * Comparison operators, plus and minus shift a new state whose predecessor is this one, leaving
 * the node on the stack as a left operand.
 */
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * One Expression node on the stack; prev is the state below it, which receives the reduced
 * relational expression.
 */
public class StateAdditiveExpressionOfAny25 extends StackState<Expression<?>, State> {
    public StateAdditiveExpressionOfAny25(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(final Then symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Reduction happens first and THEN is visited only on the state returned by the goto, so
        // in "x then" the value is1(x) is already built when THEN is processed.
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitThen(symbol);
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
        // Shift: the Equal state keeps this one as predecessor, so this node stays reachable as
        // the left operand of the comparison.
        return new StateEqual5(getFactory(), symbol, this);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) {
        return new StateExclEqual5(getFactory(), symbol, this);
    }

    @Override
    public State visitIs(final Is symbol) {
        return new StateIs5(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(final Not symbol) {
        // Not is shifted like the comparison symbols rather than treated as an end of the
        // expression.
        return new StateNot45(getFactory(), symbol, this);
    }

    @Override
    public State visitIn(final In symbol) {
        return new StateIn8(getFactory(), symbol, this);
    }

    @Override
    public State visitTilda(final Tilda symbol) {
        return new StateTilda5(getFactory(), symbol, this);
    }

    @Override
    public State visitGt(final Gt symbol) {
        return new StateGt5(getFactory(), symbol, this);
    }

    @Override
    public State visitLt(final Lt symbol) {
        return new StateLt5(getFactory(), symbol, this);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) {
        return new StateGtEqual5(getFactory(), symbol, this);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) {
        return new StateLtEqual5(getFactory(), symbol, this);
    }

    @Override
    public State visitPlus(final Plus symbol) {
        // Plus and minus shift so that "a + b then" adds b before the reduction on THEN takes
        // place.
        return new StatePlus12(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus96(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
