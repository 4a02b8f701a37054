/*
 * Parser state holding an AND-level expression where RPar, Or or Comma may follow. For any of
 * those it reduces the node unchanged to a logical-OR expression in the previous state and replays
 * the token on the state that goto returns. For And it shifts to StateAnd5, so the AND chain
 * continues.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny11 extends StackState<Expression<?>, State> {

    public StateLogicalAndExpressionOfAny11(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Lookaheads with no override here, such as End or Then, fall to the inherited behaviour and
     * are not accepted as reductions by this class.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitLogicalOrExpressionOfAny(getNode()).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitLogicalOrExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitLogicalOrExpressionOfAny(getNode()).visitComma(symbol);
    }

    /**
     * StateAnd5 is specific to this context; the other AND-level states in this package shift to
     * different And states.
     */
    @Override
    public State visitAnd(And symbol) {

        return new StateAnd5(getFactory(), symbol, this);
    }

    /**
     * Only this node is returned, because prev is an untyped State.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
