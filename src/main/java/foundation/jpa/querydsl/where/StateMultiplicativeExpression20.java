/*
 * Parser state for a finished multiplicative expression where only RPar, Or, And, Plus or Minus
 * may follow; no comparison symbols are accepted. Those five reduce it through the previous state
 * and replay the symbol, while Star, Sl and the % token shift to the StateStar7, StateSl7 and
 * StateToken7 states.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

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

public class StateMultiplicativeExpression20 extends StackState<Expression, State> {

    public StateMultiplicativeExpression20(QueryFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    /**
     * For (a * b), the reduction happens before RPar is handed to the state that
     * visitAdditiveExpression returns.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitRPar(symbol);
    }

    /**
     * Or and And reduce the same way, so a product next to a logical operator is closed first.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) {
        return new StateStar7(super.getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl7(super.getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken7(super.getFactory(), symbol, this);
    }

    /**
     * Only the expression node is part of this state's stack view.
     */
    public List<java.lang.Object> stack() {
        return Arrays.asList(
                super.getNode()
        );
    }
}
