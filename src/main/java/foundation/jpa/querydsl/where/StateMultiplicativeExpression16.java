/*
 * Parser state for a finished multiplicative expression where only a closing parenthesis, a comma,
 * plus or minus can end it. Those symbols reduce it to an additive expression through the previous
 * state and replay the symbol, while Star, Sl and the % token shift into StateStar6, StateSl6 and
 * StateToken6.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpression16 extends StackState<Expression, State> {

    public StateMultiplicativeExpression16(QueryFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitMinus(symbol);
    }

    /**
     * Comma reduces like RPar, so a * b in front of a comma is closed before the comma is passed
     * on to the state below.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitComma(symbol);
    }

    /**
     * Shifting keeps this state as prev of the new one, which preserves the left operand.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar6(super.getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl6(super.getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken6(super.getFactory(), symbol, this);
    }

    /**
     * Single-slot stack view holding just the expression node.
     */
    public List<java.lang.Object> stack() {
        return Arrays.asList(
                super.getNode()
        );
    }
}
