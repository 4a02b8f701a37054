/*
 * Parser state holding one multiplicative expression directly above an earlier state. On RPar, Or,
 * And, Comma, Plus or Minus it performs a unit reduction: the same node, unchanged and without any
 * factory call, goes to the previous state as an additive expression. The lookahead is then
 * replayed on the returned state. Star, Sl and the % token shift onto StateStar17, StateSl17 and
 * StateToken17 so a product is extended first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type states only that prev is a State, so no operand sits below this node.
 */
public class StateMultiplicativeExpressionOfAny89
        extends StackState<Expression<?>, State> {

    public StateMultiplicativeExpressionOfAny89(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * For (b), the RPar arrives here, b is passed on as is, and RPar is then replayed.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
    }

    /**
     * Comma also ends the operand here, and this state has no visitEnd override.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitComma(symbol);
    }

    /**
     * Plus turns b into an additive expression before Plus is handed on, so the state receiving
     * Plus sees b as its left side.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
    }

    /**
     * Star shifts: for b * c, this state sits under StateStar17 until the product is reduced.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar17(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl17(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken17(getFactory(), symbol, this);
    }

    /**
     * Only one node is pending.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
