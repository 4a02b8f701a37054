/*
 * Parser state for a single multiplicative expression on top of an earlier state, with no additive
 * operator pending under it. On RPar, Or, And, Plus or Minus it passes the expression unchanged
 * upward as an additive expression and replays the lookahead on the returned state. Star, Sl and
 * the "%" token shift a new state instead.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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

public class StateMultiplicativeExpressionOfAny50 extends StackState<Expression<?>, State> {

    public StateMultiplicativeExpressionOfAny50(QueryRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Nothing is combined here. The node is handed to prev as it is, and RPar is then replayed on
     * the state that call returns.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
State previous = getPrev();
return previous.visitAdditiveExpressionOfAny(getNode()).visitRPar(symbol);
    }


    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
State previous = getPrev();
return previous.visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
State previous = getPrev();
return previous.visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
    }


    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
State previous = getPrev();
return previous.visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
    }


    /**
     * Plus and Minus also reduce first, so in a * b - c the product is finished before Minus is
     * replayed.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
State previous = getPrev();
return previous.visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
    }


    /**
     * Star shifts StateStar12 with this state as prev, keeping the expression on the stack as the
     * left side of a longer product.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar12(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken12(getFactory(), symbol, this);
    }

    /**
     * This state owns just one stack value, the expression itself.
     */
    public List<Object> stack() {
return Arrays.asList(new Object[]{getNode()});
    }

}
