/*
 * Parser state for an additive expression that sits alone on top of whatever state came before it,
 * with no comparison operator to its left. When a closing parenthesis, Or or And follows, it
 * reduces the expression on its own through the factory's is1 rule into a relational expression.
 * It gives that result to the previous state and replays the symbol there. Each comparison symbol,
 * and Plus or Minus, is instead shifted: a new state is pushed with this one as its link below, so
 * the expression stays on the stack as the left operand of what follows.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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

public class StateAdditiveExpressionOfAny3 extends StackState<Expression<?>, State> {

    public StateAdditiveExpressionOfAny3(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // The is1 result goes to the previous state first, and the RPar is re-sent to the state
        // that call returns. The parenthesis is therefore matched by the enclosing context, not by
        // this state.
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // Or and And end the expression the same way, so a lone additive expression before a
        // boolean operator becomes a relational expression on its own.
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitRelationalExpressionOfAny(getFactory().is1((Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitEqual(Equal symbol) {
        // Pushing the Equal on top of this state keeps the expression beneath it as the left
        // operand. Nothing is reduced until the right-hand side has been read.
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
        return new StateNot11(getFactory(), symbol, this);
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
        // Plus and Minus are shifted as well, so the expression is not reduced while arithmetic
        // still follows it. Symbols with no override here fall back to the handling inherited from
        // StackState.
        return new StatePlus3(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus26(getFactory(), symbol, this);
    }

    /**
     * Returns a single entry, the expression alone.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }

}
