/*
 * Parser state for a finished multiplicative expression where comparisons, In, Is, Not, Tilda,
 * logical operators, plus, minus or a closing parenthesis may follow. Each of those lookaheads
 * reduces: the prev state turns the node into an additive expression, and the returned state
 * handles the same symbol. Star, Sl and the % token shift to StateStar2, StateSl2 and StateToken2,
 * with this state below them. It differs from StateMultiplicativeExpression1 in accepting RPar
 * rather than End.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the expression as node over an untyped State prev, so each reduction here looks only one
 * level down.
 */
public class StateMultiplicativeExpression2 extends StackState<Expression, State> {

    public StateMultiplicativeExpression2(QueryFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    /**
     * For input a = b, Equal is not consumed here: the reduction runs first, and the returned
     * state decides what Equal does next.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitIs(symbol);
    }

    /**
     * Not reduces here too, so an operand followed by Not is first lifted to an additive
     * expression.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitLt(symbol);
    }


    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitLtEqual(symbol);
    }

    /**
     * A closing parenthesis also reduces, so (a * b) finishes the product before the parenthesis
     * is matched further down.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitAnd(symbol);
    }

    /**
     * Plus and Minus reduce rather than shift, which gives multiplication higher precedence than
     * addition.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return this.getPrev().visitAdditiveExpression(super.getNode()).visitMinus(symbol);
    }

    /**
     * Star shifts: the new StateStar2 holds the operator symbol, with this state as prev.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar2(super.getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl2(super.getFactory(), symbol, this);
    }

    /**
     * Named ties the Token parameter to %, which shifts like the other multiplicative operators.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken2(super.getFactory(), symbol, this);
    }

    /**
     * Values from bottom to top for this state's one stack slot.
     */
    public List<java.lang.Object> stack() {
        return Arrays.asList(
                super.getNode()
        );
    }
}
