/*
 * Parser state holding a single multiplicative expression above an earlier state, used where End
 * may follow. On End, Or, And, Plus or Minus the node is handed unchanged to the previous state as
 * an additive expression, and the symbol is replayed on the state returned. Star, Sl and the %
 * token shift onto the same StateStar4, StateSl4 and StateToken4 used by the Plus and Minus
 * variants.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpressionOfAny9
        extends StackState<Expression<?>, State> {
    public StateMultiplicativeExpressionOfAny9(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * For input b alone, End turns b into an additive expression and then replays End on the
     * resulting state.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        return getPrev().visitAdditiveExpressionOfAny(getNode()).visitEnd(symbol);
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
     * Plus forces the unit reduction first, so in b + c the node b becomes the left side before
     * Plus is shifted.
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
     * The shift keeps this state as prev, so b * c completes before any reduction to an additive
     * expression.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar4(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl4(getFactory(), symbol, this);
    }
    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken4(getFactory(), symbol, this);
    }

    /**
     * One pending node, this multiplicative expression.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
