/*
 * Handles an additive expression that sits alone above some earlier state, with no comparison
 * operator before it. Before else, when, or, and and, it is turned into a relational expression
 * with the factory's is1 method and given to the state below. The symbol is then re-sent to the
 * state that comes back. Each comparison keyword or sign, and plus or minus, pushes a new state on
 * top with this entry beneath it, so the expression becomes the left operand of whatever follows.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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

/**
 * Prev is typed as plain State because nothing below this entry is read back.
 */
public class StateAdditiveExpressionOfAny94 extends StackState<Expression<?>, State> {
    public StateAdditiveExpressionOfAny94(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        State _state___50 = getPrev();
        // For a and b or c, once b is here and or arrives, is1(b) is handed down and or is
        // processed by the state returned.
        return _state___50.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
                .visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        State _state___50 = getPrev();
        return _state___50.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
                .visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State _state___50 = getPrev();
        return _state___50.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State _state___50 = getPrev();
        return _state___50.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
                .visitAnd(symbol);
    }

    /**
     * A comparison operator is shifted rather than reduced, so the stored expression is kept as a
     * left operand instead of being wrapped by is1.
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
        return new StateNot98(getFactory(), symbol, this);
    }

    /**
     * In, Not, Is and Tilda are handled the same way as the sign operators: each pushes its own
     * state and defers any reduction.
     */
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
     * Plus and minus keep the additive expression open for more terms.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus34(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus215(getFactory(), symbol, this);
    }


    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
