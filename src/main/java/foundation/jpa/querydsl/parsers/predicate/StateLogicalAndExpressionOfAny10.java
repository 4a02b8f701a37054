/*
 * Parser state holding a logical-and expression in a context closed by RPar or Comma. On RPar, Or
 * or Comma it reduces without a factory call: the predecessor takes the node as a logical-or
 * expression, and the lookahead is replayed there. And is shifted to StateAnd5, so the and chain
 * keeps growing before any reduction.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny10 extends StackState<Expression<?>, State> {
    
    public StateLogicalAndExpressionOfAny10(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitOr(symbol);
    }

    /**
     * Comma is a reduce lookahead here, so the expression is complete before the comma is handled
     * by the state the predecessor's goto returns.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitComma(symbol);
    }

    @Override
    public State visitAnd(And symbol) {
        return new StateAnd5(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
